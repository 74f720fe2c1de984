/*
 * Binds the nickname screen. It looks up the input view by id and casts it into the activity's
 * newNick field. It attaches a click-debounced listener that calls onViewClicked to the confirm
 * view. unbind clears the field but leaves the listener attached.
 */
package com.garvetor.client.ui.activity.user.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class UpdateNickNameActivity$$ViewBinder<T extends UpdateNickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id, and the quoted text names the member in
    // that error.
    view = finder.findRequiredView(source, R.id.new_nick, "field 'newNick'");
    target.newNick = finder.castView(view, R.id.new_nick, "field 'newNick'");
    view = finder.findRequiredView(source, R.id.sure_change, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.newNick = null;
  }
}
