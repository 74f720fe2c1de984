/*
 * Binds the activity's recyclerView and refreshLayout fields to the views with those ids in the
 * given source, and sets both fields back to null again on unbind.
 */
package com.garvetor.client.ui.activity.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.albefen.model.view.MyRefreshLayout;
import com.garvetor.client.R;

public class SystemNoticeListActivity$$ViewBinder<T extends SystemNoticeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id makes findRequiredView fail and name the quoted field instead of leaving it
    // null, and castView converts the found View to the field's type.
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.refreshLayout = finder.castView(finder.<View>findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, the views must not be touched again until the activity is bound again.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
