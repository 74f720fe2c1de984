/*
 * Connects PTOrderDetailActivity's view fields to its layout and wires up the share button. bind
 * looks up each view by resource id in source, casts it to the field's type and stores it on the
 * target. The tv_share view gets a click listener that calls target.onViewClicked. unbind clears
 * the same nine fields, so bind must run before those fields are used and unbind only afterwards.
 */
package com.garvetor.client.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class PTOrderDetailActivity$$ViewBinder<T extends PTOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing from source, and
    // castView throws when the view's type does not match the field. A layout change therefore
    // fails here, at bind time, rather than later when the field is used.
    view = finder.findRequiredView(source, R.id.image_goods, "field 'imageGoods'");
    target.imageGoods = finder.castView(view, R.id.image_goods, "field 'imageGoods'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_main_unit, "field 'tvMainUnit'");
    target.tvMainUnit = finder.castView(view, R.id.tv_main_unit, "field 'tvMainUnit'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tvOldPrice'");
    target.tvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'tvOldPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.item_count_time, "field 'timerView'");
    target.timerView = finder.castView(view, R.id.item_count_time, "field 'timerView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_less, "field 'tvLess'");
    target.tvLess = finder.castView(view, R.id.tv_less, "field 'tvLess'");
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    // The debouncing listener drops a repeat click that arrives before the previous click's reset
    // has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set on tv_share stays attached to
    // that view.
    target.imageGoods = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvMainUnit = null;
    target.tvOldPrice = null;
    target.tvOrderStatus = null;
    target.timerView = null;
    target.recyclerView = null;
    target.tvLess = null;
  }
}
