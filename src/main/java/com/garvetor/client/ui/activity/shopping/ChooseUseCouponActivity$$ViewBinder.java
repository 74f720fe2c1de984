/*
 * Connects ChooseUseCouponActivity to its layout: bind finds the list and refresh views by id,
 * casts them into the activity's fields and routes taps on tv_not_use to onViewClicked. unbind
 * clears only the two fields.
 */
package com.garvetor.client.ui.activity.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.albefen.model.view.MyRefreshLayout;
import com.garvetor.client.R;

public class ChooseUseCouponActivity$$ViewBinder<T extends ChooseUseCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (MyRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    // tv_not_use has no field. The view is looked up only to attach a debouncing listener, which
    // drops taps that come too soon after one already handled.
    view = finder.findRequiredView(source, R.id.tv_not_use, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
