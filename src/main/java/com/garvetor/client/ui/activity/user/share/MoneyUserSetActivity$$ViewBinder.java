/*
 * Connects the single-field editor layout to MoneyUserSetActivity. It stores the input box and the
 * title view, and sends taps on the confirm button to onViewClicked().
 */
package com.garvetor.client.ui.activity.user.share;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class MoneyUserSetActivity$$ViewBinder<T extends MoneyUserSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clear_edit, "field 'clearEdit'");
    target.clearEdit = finder.castView(view, R.id.clear_edit, "field 'clearEdit'");
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The target method takes no view argument, because only one button is routed to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The confirm button has no field, so only the input and title are cleared.
    target.clearEdit = null;
    target.titleTvMessage = null;
  }
}
