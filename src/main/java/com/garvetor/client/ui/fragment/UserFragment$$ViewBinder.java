/*
 * Connects UserFragment's view fields and click handling to its layout through ButterKnife's
 * ViewBinder interface. bind looks up each required view by resource id in the source through the
 * Finder and casts it into the matching target field. For each clickable id it attaches a
 * debouncing listener that forwards to target.onViewClicked, so all 20 clickable views share one
 * handler that branches on the view id. unbind clears the same 15 fields that bind assigns.
 * UserFragment calls bind in onCreateView and unbind in onDestroyView, so the fields are only set
 * between those two calls.
 */
package com.garvetor.client.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

/**
 * T is bounded by UserFragment so the binder can write its package-private fields and call
 * onViewClicked directly, which works only because both classes sit in the same package.
 */
public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is either stored in a field or given
    // its listener before the next lookup replaces it.
    View view;
    // findRequiredView throws rather than returning null when the id is absent, and the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'");
    // castView casts the found view to the field's declared type, here ImageButton, and fails with
    // the same description if the layout uses another widget type.
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    // The description names both the field and the method because this id is stored in userHead
    // and also receives a click listener.
    view = finder.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onViewClicked'");
    target.userHead = finder.castView(view, R.id.user_head, "field 'userHead'");
    // ButterKnife's debouncing listener drops a further click that arrives before the current one
    // has been handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // These five count views are only stored; UserFragment decides their visibility and text after
    // each user info response.
    view = finder.findRequiredView(source, R.id.count_wait_pay, "field 'countWaitPay'");
    target.countWaitPay = finder.castView(view, R.id.count_wait_pay, "field 'countWaitPay'");
    view = finder.findRequiredView(source, R.id.count_wait_send, "field 'countWaitSend'");
    target.countWaitSend = finder.castView(view, R.id.count_wait_send, "field 'countWaitSend'");
    view = finder.findRequiredView(source, R.id.count_sending, "field 'countSending'");
    target.countSending = finder.castView(view, R.id.count_sending, "field 'countSending'");
    view = finder.findRequiredView(source, R.id.count_success, "field 'countSuccess'");
    target.countSuccess = finder.castView(view, R.id.count_success, "field 'countSuccess'");
    view = finder.findRequiredView(source, R.id.count_send_success, "field 'countSendSuccess'");
    target.countSendSuccess = finder.castView(view, R.id.count_send_success, "field 'countSendSuccess'");
    // layoutIsLogin is the second id that is both stored and clickable, sharing the handler with
    // userHead.
    view = finder.findRequiredView(source, R.id.layout_is_login, "field 'layoutIsLogin' and method 'onViewClicked'");
    target.layoutIsLogin = finder.castView(view, R.id.layout_is_login, "field 'layoutIsLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views bound from here to tv_integral are display-only and get no listener.
    view = finder.findRequiredView(source, R.id.tv_not_login, "field 'tvNotLogin'");
    target.tvNotLogin = finder.castView(view, R.id.tv_not_login, "field 'tvNotLogin'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    // From here on the ids are only wired for clicks; no field keeps these views, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_recharge, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_coupon, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_integral, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_all_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five order-status entries below differ only by id; onViewClicked maps each one to its
    // own orderStatus value.
    view = finder.findRequiredView(source, R.id.tv_wait_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_get, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sending, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_success, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_success, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_article, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_collect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_evaluate, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id still gets a listener even though its handler branch only shows a toast.
    view = finder.findRequiredView(source, R.id.tv_apply_invoice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_driver, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_goods, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; with the two earlier clickable fields it makes the 20 ids listed in the
    // @OnClick annotation of UserFragment.
    view = finder.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each view field so the fragment no longer holds the destroyed view hierarchy; the
   * listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here; a field added to bind must also be cleared here, or
    // it keeps its view after the view is destroyed.
    target.actionbarBack = null;
    target.titleTvMessage = null;
    target.userHead = null;
    target.countWaitPay = null;
    target.countWaitSend = null;
    target.countSending = null;
    target.countSuccess = null;
    target.countSendSuccess = null;
    target.layoutIsLogin = null;
    target.tvNotLogin = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvBalance = null;
    target.tvCoupon = null;
    // Last of the 15 fields, matching the order in which bind assigned them.
    target.tvIntegral = null;
  }
}
