/*
 * Binds UserEvaluateActivity's list and refresh-layout fields to their required views by id, and
 * clears both in unbind. It attaches no click handlers.
 */
package com.garvetor.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.garvetor.client.R;

public class UserEvaluateActivity$$ViewBinder<T extends UserEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // Both views must exist in the layout; otherwise findRequiredView fails with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
