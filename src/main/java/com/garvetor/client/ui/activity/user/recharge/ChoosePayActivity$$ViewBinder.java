/*
 * Connects ChoosePayActivity to its layout by resource id. bind looks up the price text view and
 * stores it in the activity's tvPrice field. It then gives the zfb and WeChat layouts debouncing
 * click listeners that both forward to onViewClicked. The description strings passed to
 * findRequiredView name the member that needs each view. unbind clears only the stored field.
 */
package com.garvetor.client.ui.activity.user.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class ChoosePayActivity$$ViewBinder<T extends ChoosePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // Both payment layouts share one handler, so the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.layout_zfb, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_wechat, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Click listeners already set on the views are not removed here; only the field reference is
   * dropped.
   */
  @Override public void unbind(T target) {
    target.tvPrice = null;
  }
}
