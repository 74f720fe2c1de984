/*
 * Connects PaySuccessActivity to its layout by resource id. bind stores the pay_price view in
 * payPrice and gives the see-order and back-home views debouncing listeners that both call
 * onViewClicked. unbind clears the one stored field. Each description string names the activity
 * member that requires that view.
 */
package com.garvetor.client.ui.activity.user.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_price, "field 'payPrice'");
    target.payPrice = finder.castView(view, R.id.pay_price, "field 'payPrice'");
    // tv_see_order and tv_back_home are click targets only, so they get no field in the activity.
    view = finder.findRequiredView(source, R.id.tv_see_order, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_home, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.payPrice = null;
  }
}
