/*
 * Binds the profile screen. The avatar image and the nickname, phone and identity text views are
 * cast into the activity's fields. The avatar, nickname and phone rows each get a click-debounced
 * listener that hands the clicked view to onViewClicked, which routes by id.
 */
package com.garvetor.client.ui.activity.user.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the layout lacks the id, and the quoted text names the member in that
    // error.
    view = finder.findRequiredView(source, R.id.image_head, "field 'imageHead'");
    target.imageHead = finder.castView(view, R.id.image_head, "field 'imageHead'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity'");
    target.tvIdentity = finder.castView(view, R.id.tv_identity, "field 'tvIdentity'");
    // The row containers are only click targets, not fields, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.layout_head, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_nick_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the four view fields; the three row listeners stay attached.
    target.imageHead = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.tvIdentity = null;
  }
}
