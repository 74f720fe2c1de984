/*
 * Binds the phone-change screen. Both text inputs and the get-code view are cast into the
 * activity's fields. The get-code and confirm views each get a click-debounced listener that
 * passes the clicked view to onViewClicked, which tells them apart by id.
 */
package com.garvetor.client.ui.activity.user.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class UpdatePhoneActivity$$ViewBinder<T extends UpdatePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_phone, "field 'newPhone'");
    target.newPhone = finder.castView(view, R.id.new_phone, "field 'newPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    // The get-code view is both a field and a click target, so it is looked up once and the same
    // view receives the listener below.
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_change, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields are cleared; the listeners set in bind stay attached to their views.
    target.newPhone = null;
    target.editCode = null;
    target.getCode = null;
  }
}
