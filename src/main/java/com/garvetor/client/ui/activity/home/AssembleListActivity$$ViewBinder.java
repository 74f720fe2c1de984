/*
 * Fills AssembleListActivity's recyclerView and refreshLayout from the layout in bind, and clears
 * both in unbind. No click listeners are attached here.
 */
package com.garvetor.client.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.albefen.model.view.MyRefreshLayout;
import com.garvetor.client.R;

public class AssembleListActivity$$ViewBinder<T extends com.garvetor.client.ui.activity.home.AssembleListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if an id is missing, and castView
        // fails if the view's type differs from the field's.
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
