/*
 * Binds the activity's fields to views in its layout and routes two clickable views to its one
 * click handler. bind must run before the activity touches any of these fields. unbind sets them
 * back to null so the activity stops holding the view tree. Every lookup is required, so a layout
 * missing any of these ids fails during bind instead of leaving a field null.
 */
package com.garvetor.client.ui.activity.user.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class RefreshDetailActivity$$ViewBinder<T extends RefreshDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from source, and the quoted description names
   * the field in that error. castView then casts the found view to the field's declared type, so a
   * layout whose view has a different type also fails here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTkDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_tk_date, "field 'tvTkDate'"), R.id.tv_tk_date, "field 'tvTkDate'");
    target.tvHtDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_ht_date, "field 'tvHtDate'"), R.id.tv_ht_date, "field 'tvHtDate'");
    target.goodsList = finder.castView((View) finder.findRequiredView(source, R.id.goods_list, "field 'goodsList'"), R.id.goods_list, "field 'goodsList'");
    target.tvShowAllGoods = finder.castView((View) finder.findRequiredView(source, R.id.tv_show_all_goods, "field 'tvShowAllGoods'"), R.id.tv_show_all_goods, "field 'tvShowAllGoods'");
    target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvReason = finder.castView((View) finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'"), R.id.tv_reason, "field 'tvReason'");
    target.tvOther = finder.castView((View) finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'"), R.id.tv_other, "field 'tvOther'");
    target.photoList = finder.castView((View) finder.findRequiredView(source, R.id.photo_list, "field 'photoList'"), R.id.photo_list, "field 'photoList'");
    target.tvApplyDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_apply_date, "field 'tvApplyDate'"), R.id.tv_apply_date, "field 'tvApplyDate'");
    target.tvApplyNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_apply_number, "field 'tvApplyNumber'"), R.id.tv_apply_number, "field 'tvApplyNumber'");
    target.tvStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    // One local is reused for the two views that also get click listeners, because the listener
    // has to be set on the view object itself.
    View view;
    view = (View) finder.findRequiredView(source, R.id.show_all_goods, "field 'showAllGoods' and method 'onViewClicked'");
    target.showAllGoods = finder.castView(view, R.id.show_all_goods, "field 'showAllGoods'");
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread. A
    // fast double tap therefore toggles the goods list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageEnd = finder.castView((View) finder.findRequiredView(source, R.id.image_end, "field 'imageEnd'"), R.id.image_end, "field 'imageEnd'");
    // viewEnd is declared as a plain View, so the found view is assigned directly without
    // castView.
    target.viewEnd = (View) finder.findRequiredView(source, R.id.view_end, "field 'viewEnd'");
    target.tvEndStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_status, "field 'tvEndStatus'"), R.id.tv_end_status, "field 'tvEndStatus'");
    target.layoutEnd = finder.castView((View) finder.findRequiredView(source, R.id.layout_end, "field 'layoutEnd'"), R.id.layout_end, "field 'layoutEnd'");
    target.spaceEnd = finder.castView((View) finder.findRequiredView(source, R.id.space_end, "field 'spaceEnd'"), R.id.space_end, "field 'spaceEnd'");
    target.imageStart = finder.castView((View) finder.findRequiredView(source, R.id.image_start, "field 'imageStart'"), R.id.image_start, "field 'imageStart'");
    // call_service needs only a listener and no field, so it is looked up with a method-only
    // description and never stored. Both listeners call the same onViewClicked, which tells the
    // two views apart by their id.
    view = (View) finder.findRequiredView(source, R.id.call_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The call_service view never had a field, and the click listeners
   * stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTkDate = null;
    target.tvHtDate = null;
    target.goodsList = null;
    target.tvShowAllGoods = null;
    target.tvPrice = null;
    target.tvReason = null;
    target.tvOther = null;
    target.photoList = null;
    target.tvApplyDate = null;
    target.tvApplyNumber = null;
    target.tvStatus = null;
    target.showAllGoods = null;
    target.imageEnd = null;
    target.viewEnd = null;
    target.tvEndStatus = null;
    target.layoutEnd = null;
    target.spaceEnd = null;
    target.imageStart = null;
  }
}
