/*
 * Binds the pickup-point screen's list and pull-to-refresh layout into its fields and clears both
 * fields on unbind.
 */
package com.garvetor.client.ui.activity.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.albefen.model.view.MyRefreshLayout;
import com.garvetor.client.R;

public class ChooseMentionAddressActivity$$ViewBinder<T extends ChooseMentionAddressActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails with the quoted description if the id is missing or the view has
        // another type, so a layout mismatch surfaces when binding.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.refreshLayout = (MyRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
