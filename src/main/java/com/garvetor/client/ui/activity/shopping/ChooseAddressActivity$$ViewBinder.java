/*
 * Wires the address-picking activity's layout views into its fields and connects the add-address
 * button to its click handler. bind looks up each required view in the source, casts it to the
 * field's type and stores it, and unbind clears those fields again.
 */
package com.garvetor.client.ui.activity.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.albefen.model.view.MyRefreshLayout;
import com.garvetor.client.R;

public class ChooseAddressActivity$$ViewBinder<T extends ChooseAddressActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the layout lacks the id, and
        // castView fails if the view has a different type, so a layout change shows up when
        // binding.
        target.recyclerAddress = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_address, "field 'recyclerAddress'"), R.id.recycler_address, "field 'recyclerAddress'");
        target.recyclerNot = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_not, "field 'recyclerNot'"), R.id.recycler_not, "field 'recyclerNot'");
        target.refreshLayout = (MyRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        View addNewAddress = (View) finder.findRequiredView(source, R.id.add_new_address, "method 'onViewClicked'");
        // The debouncing listener drops repeated taps that come in quick succession, so a burst of
        // clicks calls onViewClicked once.
        addNewAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three view fields are cleared; the click listener set in bind stays on the
        // button.
        target.recyclerAddress = null;
        target.recyclerNot = null;
        target.refreshLayout = null;
    }
}
