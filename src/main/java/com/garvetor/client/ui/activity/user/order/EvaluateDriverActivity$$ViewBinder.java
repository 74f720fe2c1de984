/*
 * Binds EvaluateDriverActivity's comment box and its two star-rating bars from the layout, and
 * routes debounced clicks on tv_upload to onViewClicked. Each findRequiredView call fails with the
 * quoted field or method name when its id is missing from the layout, and castView checks the
 * view's type. unbind nulls the three field references.
 */
package com.garvetor.client.ui.activity.user.order;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;
import com.garvetor.client.utils.StartBarView;

public class EvaluateDriverActivity$$ViewBinder<T extends EvaluateDriverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.<EditText>castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.start_speed, "field 'startSpeed'");
    target.startSpeed = finder.<StartBarView>castView(view, R.id.start_speed, "field 'startSpeed'");
    view = finder.findRequiredView(source, R.id.start_service, "field 'startService'");
    target.startService = finder.<StartBarView>castView(view, R.id.start_service, "field 'startService'");
    // tv_upload is the submit trigger; it is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etContent = null;
    target.startSpeed = null;
    target.startService = null;
  }
}
