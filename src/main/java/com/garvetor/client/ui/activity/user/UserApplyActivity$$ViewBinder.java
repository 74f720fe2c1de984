/*
 * Connects UserApplyActivity to its layout: bind looks up four required views by resource id and
 * casts each into the matching field of the target. It also puts debouncing click listeners on the
 * upload and call-service views, and both listeners forward to onViewClicked. unbind nulls the
 * same four fields so the activity stops holding the views.
 */
package com.garvetor.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class UserApplyActivity$$ViewBinder<T extends UserApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    // This description names both the field and the handler, because findRequiredView reports it
    // when the view is absent; the layout ids and the fields must stay in step.
    view = finder.findRequiredView(source, R.id.upload_driver, "field 'uploadDriver' and method 'onViewClicked'");
    target.uploadDriver = finder.castView(view, R.id.upload_driver, "field 'uploadDriver'");
    // Both listeners call the same onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.call_service, "field 'callService' and method 'onViewClicked'");
    target.callService = finder.castView(view, R.id.call_service, "field 'callService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleTvMessage = null;
    target.webView = null;
    target.uploadDriver = null;
    target.callService = null;
  }
}
