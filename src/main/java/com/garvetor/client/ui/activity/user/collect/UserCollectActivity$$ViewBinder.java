/*
 * Binds UserCollectActivity's recycler_view and refresh_layout views into its fields. It fails
 * with the quoted field description if either id is missing or has the wrong type, and unbind sets
 * both fields back to null.
 */
package com.garvetor.client.ui.activity.user.collect;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.albefen.model.view.MyRefreshLayout;
import com.garvetor.client.R;

public class UserCollectActivity$$ViewBinder<T extends UserCollectActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    public UserCollectActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.refreshLayout = (MyRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    }

    public void unbind(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
