/*
 * Finds the text input of a FeedbackActivity by its id and stores it on the activity, and routes
 * taps on the save view to the activity's onViewClicked. unbind clears the input field only.
 */
package com.garvetor.client.ui.activity.user.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
      target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
      view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
      // DebouncingOnClickListener drops a click that arrives right after one it has just handled,
      // so a quick double tap on save submits once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind(final T target) {
      // Only the field is cleared here; the click listener stays on the save view.
      target.etContent = null;
    }
}
