/*
 * Fills the five view fields of a ChooseAddressMapActivity from the views under the given source.
 * It looks each one up by layout id and casts it to the field's type, then sets every field back
 * to null on unbind.
 */
package com.garvetor.client.ui.activity.user.address;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.albefen.model.view.ClearEditText;
import com.garvetor.client.R;

public class ChooseAddressMapActivity$$ViewBinder<T extends ChooseAddressMapActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every one
        // of these ids must exist in the layout. castView then converts the found view to the type
        // the target field declares.
        view = finder.findRequiredView(source, R.id.address_map, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.address_map, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.address_list, "field 'addressList'");
        target.addressList = finder.castView(view, R.id.address_list, "field 'addressList'");
        view = finder.findRequiredView(source, R.id.address_search, "field 'addressSearch'");
        target.addressSearch = finder.castView(view, R.id.address_search, "field 'addressSearch'");
        view = finder.findRequiredView(source, R.id.search_address, "field 'searchList'");
        target.searchList = finder.castView(view, R.id.search_address, "field 'searchList'");
        view = finder.findRequiredView(source, R.id.address_now, "field 'addressNow'");
        target.addressNow = finder.castView(view, R.id.address_now, "field 'addressNow'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the views be released after unbinding. Any use of these
        // fields after this point needs bind to run again.
        target.mapView = null;
        target.addressList = null;
        target.addressSearch = null;
        target.searchList = null;
        target.addressNow = null;
    }
}
