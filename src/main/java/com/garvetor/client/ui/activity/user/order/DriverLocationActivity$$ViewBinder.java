/*
 * Wires DriverLocationActivity's map, time and driver views from its layout into the target's
 * fields, with the finder failing if any required id is absent. A debounced listener on
 * call_driver forwards taps to onViewClicked. unbind clears only the three view fields, so the
 * activity must not touch them after it.
 */
package com.garvetor.client.ui.activity.user.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.garvetor.client.R;

public class DriverLocationActivity$$ViewBinder<T extends DriverLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.<MapView>castView(view, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.<TextView>castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_driver, "field 'tvDriver'");
    target.tvDriver = finder.<TextView>castView(view, R.id.tv_driver, "field 'tvDriver'");
    // call_driver gets no field; its view is fetched only to hold the click listener.
    view = finder.findRequiredView(source, R.id.call_driver, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mapView = null;
    target.tvTime = null;
    target.tvDriver = null;
  }
}
