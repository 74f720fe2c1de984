/*
 * Finds the list view in a RechargeDetailActivity by its id and stores it in the activity's
 * recyclerView field, then clears that field again on unbind.
 */
package com.garvetor.client.ui.activity.user.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garvetor.client.R;

public class RechargeDetailActivity$$ViewBinder<T extends RechargeDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails instead of returning null when the id is absent, and the quoted
      // text names the field in that failure.
      view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
      target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(final T target) {
      target.recyclerView = null;
    }
}
