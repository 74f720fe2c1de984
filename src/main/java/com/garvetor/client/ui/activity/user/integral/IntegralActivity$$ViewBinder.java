/*
 * Connects IntegralActivity's annotated fields and click handler to the views of its layout. bind
 * looks up each required view by id, casts it into the matching field of the target, and attaches
 * a debounced click listener on layout_more that forwards to onViewClicked; unbind nulls the three
 * fields but leaves the click listener on the view.
 */
package com.garvetor.client.ui.activity.user.integral;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class IntegralActivity$$ViewBinder<T extends IntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.<TextView>castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.<TextView>castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'recyclerView'");
    // layout_more has no field of its own; it is looked up only to receive the click listener.
    view = finder.findRequiredView(source, R.id.layout_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvNumber = null;
    target.tvMore = null;
    target.recyclerView = null;
  }
}
