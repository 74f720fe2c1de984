/*
 * Connects the wallet-password layout to the fields of WalletSafeActivity and sends taps on the
 * code button and the confirm button to its onViewClicked(View). bind finds each id in the given
 * source and stores the cast view in the matching field, and unbind clears those fields again.
 */
package com.garvetor.client.ui.activity.user.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class WalletSafeActivity$$ViewBinder<T extends WalletSafeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_now_phone, "field 'tvNowPhone'");
    target.tvNowPhone = finder.castView(view, R.id.tv_now_phone, "field 'tvNowPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // get_code is stored as a field and also gets a listener. The debouncing listener passes the
    // tapped view so onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pass, "field 'etPass'");
    target.etPass = finder.castView(view, R.id.et_pass, "field 'etPass'");
    view = finder.findRequiredView(source, R.id.et_pass_two, "field 'etPassTwo'");
    target.etPassTwo = finder.castView(view, R.id.et_pass_two, "field 'etPassTwo'");
    // tv_sure only gets a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are nulled here; the click listeners stay on the views.
    target.tvNowPhone = null;
    target.etCode = null;
    target.getCode = null;
    target.etPass = null;
    target.etPassTwo = null;
  }
}
