/*
 * Connects BindPhoneActivity's annotated fields and click handlers to views looked up by id in the
 * given source. bind finds each required view, casts the ones the activity keeps in fields, and
 * attaches click listeners that forward to the activity; unbind clears those fields again. bind
 * must run before the activity reads any of these fields.
 */
package com.garvetor.client.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the description text when the id is absent from the source;
    // castView then gives the view the field's declared type.
    target.etMobile = finder.castView((View) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'");
    target.etCode = finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    // The debouncing listener drops clicks that arrive in quick succession, then passes the
    // clicked view on so onViewClicked(View) can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_agree_two, "field 'tvAgreeTwo' and method 'onViewClicked'");
    target.tvAgreeTwo = finder.castView(view, R.id.tv_agree_two, "field 'tvAgreeTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.check_box, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = finder.castView(view, R.id.check_box, "field 'checkBox'");
    // The check box goes to the no-argument onViewClicked, which toggles agreement, not to the
    // View-taking handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These three views are only wired for clicks; the activity keeps no field for them, so unbind
    // has nothing of theirs to clear.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_agree_one, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled; the listeners set in bind stay attached to the views.
    target.etMobile = null;
    target.etCode = null;
    target.getCode = null;
    target.tvAgreeTwo = null;
    target.checkBox = null;
  }
}
