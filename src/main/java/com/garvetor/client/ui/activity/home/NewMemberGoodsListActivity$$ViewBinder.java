/*
 * Wires NewMemberGoodsListActivity to its layout: bind looks up each of the five ids, casts the
 * view to the matching field's type and stores it, and makes a tap on the cart icon call
 * onViewClicked. unbind clears the same fields, so the activity drops its view references once
 * unbound.
 */
package com.garvetor.client.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class NewMemberGoodsListActivity$$ViewBinder<T extends com.garvetor.client.ui.activity.home.NewMemberGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout; the quoted text names the field
    // in that error message.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.car_number, "field 'carNumber'");
    target.carNumber = finder.castView(view, R.id.car_number, "field 'carNumber'");
    view = finder.findRequiredView(source, R.id.layout_father, "field 'layoutFather'");
    target.layoutFather = finder.castView(view, R.id.layout_father, "field 'layoutFather'");
    view = finder.findRequiredView(source, R.id.my_car, "field 'myCar' and method 'onViewClicked'");
    target.myCar = finder.castView(view, R.id.my_car, "field 'myCar'");
    // The debouncing listener drops a tap that arrives too soon after the previous one, so a quick
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.carNumber = null;
    target.layoutFather = null;
    target.myCar = null;
  }
}
