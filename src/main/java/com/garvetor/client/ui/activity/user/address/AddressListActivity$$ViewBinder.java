/*
 * Binds the address list activity's recycler and refresh views to its fields, routes taps on the
 * add-address view to its click method, and clears the two view fields again on unbind.
 */
package com.garvetor.client.ui.activity.user.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.albefen.model.view.MyRefreshLayout;
import com.garvetor.client.R;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.recycler_address, "field 'recyclerAddress'");
    target.recyclerAddress = finder.castView(view, R.id.recycler_address, "field 'recyclerAddress'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.add_new_address, "method 'onViewClicked'");
    // The debouncing listener drops a second click arriving in the same frame, so one tap opens
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listener stays attached to its view.
    target.recyclerAddress = null;
    target.refreshLayout = null;
  }
}
