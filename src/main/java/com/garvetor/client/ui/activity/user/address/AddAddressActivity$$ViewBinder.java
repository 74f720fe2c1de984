/*
 * Binds AddAddressActivity's eight view fields to their required views. Debouncing listeners route
 * clicks from the area name, the three label choices, the default switch and the save button to
 * the single onViewClicked handler. unbind clears the eight fields. The save button gets a
 * listener but no field, so unbind has nothing to clear for it.
 */
package com.garvetor.client.ui.activity.user.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if an id is missing, so these ids must
    // match the activity's layout.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'tvAreaName' and method 'onViewClicked'");
    target.tvAreaName = finder.castView(view, R.id.tv_area_name, "field 'tvAreaName'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address_detail, "field 'etAddressDetail'");
    target.etAddressDetail = finder.castView(view, R.id.et_address_detail, "field 'etAddressDetail'");
    // The three label views share one handler; onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.type_home, "field 'typeHome' and method 'onViewClicked'");
    target.typeHome = finder.castView(view, R.id.type_home, "field 'typeHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_company, "field 'typeCompany' and method 'onViewClicked'");
    target.typeCompany = finder.castView(view, R.id.type_company, "field 'typeCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_family, "field 'typeFamily' and method 'onViewClicked'");
    target.typeFamily = finder.castView(view, R.id.type_family, "field 'typeFamily'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_always, "field 'imageAlways' and method 'onViewClicked'");
    target.imageAlways = finder.castView(view, R.id.image_always, "field 'imageAlways'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here, because the save view has no matching field in the
    // activity.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The click listeners remain on the views; only the activity's field references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.etName = null;
    target.etPhone = null;
    target.tvAreaName = null;
    target.etAddressDetail = null;
    target.typeHome = null;
    target.typeCompany = null;
    target.typeFamily = null;
    target.imageAlways = null;
  }
}
