/*
 * Connects RechargeActivity to its layout by resource id. bind looks up five views and stores them
 * in the activity's fields: title_right, the balance text, the amount grid, the amount input and
 * the notes text. It also gives title_right and tv_recharge debouncing listeners that forward to
 * onViewClicked. unbind clears those five fields.
 */
package com.garvetor.client.ui.activity.user.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // title_right is both a stored field and a click target, so a single lookup serves both
    // purposes, and its description string names both.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.recycler_moeny, "field 'recyclerMoeny'");
    target.recyclerMoeny = finder.castView(view, R.id.recycler_moeny, "field 'recyclerMoeny'");
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // tv_recharge is only clickable and has no matching field in the activity.
    view = finder.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Every view reference stored by bind is nulled here; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.titleRight = null;
    target.tvMoney = null;
    target.recyclerMoeny = null;
    target.editMoney = null;
    target.tvContent = null;
  }
}
