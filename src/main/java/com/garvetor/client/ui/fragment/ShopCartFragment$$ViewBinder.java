/*
 * Connects ShopCartFragment's view fields and click handling to an inflated layout. bind looks up
 * each id in source, casts the view to the field's declared type and stores it on the target, and
 * sends clicks on four ids to target.onViewClicked. unbind clears the twelve view fields so the
 * target no longer holds views after teardown. The fragment reaches this class through
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.garvetor.client.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garvetor.client.R;

public class ShopCartFragment$$ViewBinder<T extends ShopCartFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if the layout lacks any of these ids, binding fails
   * with the quoted description instead of leaving a null field. The one local view variable is
   * reused, so each listener goes on the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // title_right gets both a field and a listener, so its description names both, for use in the
    // failure message.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    // DebouncingOnClickListener adds ButterKnife's own guard against repeat taps on top of the
    // 1-second lastClickTime check.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.image_check_all, "field 'imageCheckAll'");
    target.imageCheckAll = finder.castView(view, R.id.image_check_all, "field 'imageCheckAll'");
    view = finder.findRequiredView(source, R.id.tv_sum_money, "field 'tvSumMoney'");
    target.tvSumMoney = finder.castView(view, R.id.tv_sum_money, "field 'tvSumMoney'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvFreight = finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_full, "field 'tvFull'");
    target.tvFull = finder.castView(view, R.id.tv_full, "field 'tvFull'");
    view = finder.findRequiredView(source, R.id.layout_full, "field 'layoutFull' and method 'onViewClicked'");
    target.layoutFull = finder.castView(view, R.id.layout_full, "field 'layoutFull'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cha, "field 'tvCha'");
    target.tvCha = finder.castView(view, R.id.tv_cha, "field 'tvCha'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tv_fee, "field 'tvFee'");
    // layout_check_all and tv_pay have no fields on the fragment, so only their listeners are
    // attached and unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.layout_check_all, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same twelve fields that bind assigned. The click listeners are not removed here and
   * stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleTvMessage = null;
    target.actionbarBack = null;
    target.titleRight = null;
    target.recyclerView = null;
    target.imageCheckAll = null;
    target.tvSumMoney = null;
    target.tvFreight = null;
    target.refreshLayout = null;
    target.tvFull = null;
    target.layoutFull = null;
    target.tvCha = null;
    target.tvFee = null;
  }
}
