/*
 * Connects an OrderDetailActivity to its inflated layout. bind looks up each view by resource id,
 * casts it to the type of the matching field and stores it on the activity. For twelve of those
 * views it also installs a click listener that forwards to the activity's single onViewClicked
 * handler. unbind sets all 42 fields back to null, so bind must have run before any activity code
 * reads them.
 */
package com.garvetor.client.ui.activity.user.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

/**
 * The type parameter lets one binder serve OrderDetailActivity or a subclass. ButterKnife reaches
 * bind and unbind through the ViewBinder interface when the activity is bound or unbound.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and always holds the view just found. That is why each
    // click listener is attached right after its own lookup, before the next findRequiredView
    // overwrites the variable.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, and the
    // quoted text names the field in that error. A layout missing any of these ids therefore fails
    // during bind rather than later as a null field.
    view = finder.findRequiredView(source, R.id.tv_which, "field 'tvWhich'");
    // castView converts the found View to the declared field type. A mismatch between the layout's
    // view class and the field type also fails here, reported with the same field description.
    target.tvWhich = finder.castView(view, R.id.tv_which, "field 'tvWhich'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // goodsList is only stored as a RecyclerView here; the activity gives it a layout manager and
    // adapter later, after a detail response arrives.
    view = finder.findRequiredView(source, R.id.goods_list, "field 'goodsList'");
    target.goodsList = finder.castView(view, R.id.goods_list, "field 'goodsList'");
    view = finder.findRequiredView(source, R.id.tv_show_all_goods, "field 'tvShowAllGoods'");
    target.tvShowAllGoods = finder.castView(view, R.id.tv_show_all_goods, "field 'tvShowAllGoods'");
    view = finder.findRequiredView(source, R.id.tv_sum_price, "field 'tvSumPrice'");
    target.tvSumPrice = finder.castView(view, R.id.tv_sum_price, "field 'tvSumPrice'");
    view = finder.findRequiredView(source, R.id.tv_full_money, "field 'tvFullMoney'");
    target.tvFullMoney = finder.castView(view, R.id.tv_full_money, "field 'tvFullMoney'");
    view = finder.findRequiredView(source, R.id.tv_quan_money, "field 'tvQuanMoney'");
    target.tvQuanMoney = finder.castView(view, R.id.tv_quan_money, "field 'tvQuanMoney'");
    view = finder.findRequiredView(source, R.id.tv_dou_money, "field 'tvDouMoney'");
    target.tvDouMoney = finder.castView(view, R.id.tv_dou_money, "field 'tvDouMoney'");
    view = finder.findRequiredView(source, R.id.tv_jia_money, "field 'tvJiaMoney'");
    target.tvJiaMoney = finder.castView(view, R.id.tv_jia_money, "field 'tvJiaMoney'");
    view = finder.findRequiredView(source, R.id.tv_send_money, "field 'tvSendMoney'");
    target.tvSendMoney = finder.castView(view, R.id.tv_send_money, "field 'tvSendMoney'");
    view = finder.findRequiredView(source, R.id.tv_sure_money, "field 'tvSureMoney'");
    target.tvSureMoney = finder.castView(view, R.id.tv_sure_money, "field 'tvSureMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_get_date, "field 'tvGetDate'");
    target.tvGetDate = finder.castView(view, R.id.tv_get_date, "field 'tvGetDate'");
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks'");
    target.tvRemarks = finder.castView(view, R.id.tv_remarks, "field 'tvRemarks'");
    view = finder.findRequiredView(source, R.id.tv_pay_which, "field 'tvPayWhich'");
    target.tvPayWhich = finder.castView(view, R.id.tv_pay_which, "field 'tvPayWhich'");
    view = finder.findRequiredView(source, R.id.tv_odd_number, "field 'tvOddNumber'");
    target.tvOddNumber = finder.castView(view, R.id.tv_odd_number, "field 'tvOddNumber'");
    view = finder.findRequiredView(source, R.id.tv_pay_date, "field 'tvPayDate'");
    target.tvPayDate = finder.castView(view, R.id.tv_pay_date, "field 'tvPayDate'");
    view = finder.findRequiredView(source, R.id.tv_send_which, "field 'tvSendWhich'");
    target.tvSendWhich = finder.castView(view, R.id.tv_send_which, "field 'tvSendWhich'");
    view = finder.findRequiredView(source, R.id.tv_want_date, "field 'tvWantDate'");
    target.tvWantDate = finder.castView(view, R.id.tv_want_date, "field 'tvWantDate'");
    view = finder.findRequiredView(source, R.id.order_recycler, "field 'orderRecycler'");
    target.orderRecycler = finder.castView(view, R.id.order_recycler, "field 'orderRecycler'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_over_evaluate, "field 'tvOverEvaluate'");
    target.tvOverEvaluate = finder.castView(view, R.id.tv_over_evaluate, "field 'tvOverEvaluate'");
    // From here on, some descriptions name both a field and onViewClicked, because the same id
    // serves a field and a click handler. That text is what appears in the error if the view is
    // missing.
    view = finder.findRequiredView(source, R.id.show_all_goods, "field 'showAllGoods' and method 'onViewClicked'");
    target.showAllGoods = finder.castView(view, R.id.show_all_goods, "field 'showAllGoods'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession and calls
    // doClick once. A fast double tap on an action therefore reaches onViewClicked a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, which is why the parameter is final. p0 is the clicked
        // view, and onViewClicked tells the twelve sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_want, "field 'tvWant'");
    target.tvWant = finder.castView(view, R.id.tv_want, "field 'tvWant'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The driver-location and call-driver views get listeners like the rest even though they are
    // often hidden. Whether a click can happen depends on the visibility the activity sets, not on
    // this binding.
    view = finder.findRequiredView(source, R.id.tv_driver_location, "field 'tvDriverLocation' and method 'onViewClicked'");
    target.tvDriverLocation = finder.castView(view, R.id.tv_driver_location, "field 'tvDriverLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call_driver, "field 'tvCallDriver' and method 'onViewClicked'");
    target.tvCallDriver = finder.castView(view, R.id.tv_call_driver, "field 'tvCallDriver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_over, "field 'tvApplyOver' and method 'onViewClicked'");
    target.tvApplyOver = finder.castView(view, R.id.tv_apply_over, "field 'tvApplyOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_receiving, "field 'tvReceiving' and method 'onViewClicked'");
    target.tvReceiving = finder.castView(view, R.id.tv_receiving, "field 'tvReceiving'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_detail, "field 'tvApplyDetail' and method 'onViewClicked'");
    target.tvApplyDetail = finder.castView(view, R.id.tv_apply_detail, "field 'tvApplyDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_assemble, "field 'tvAssemble' and method 'onViewClicked'");
    target.tvAssemble = finder.castView(view, R.id.tv_assemble, "field 'tvAssemble'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pick, "field 'tvPick' and method 'onViewClicked'");
    target.tvPick = finder.castView(view, R.id.tv_pick, "field 'tvPick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last five bindings get no listener; the activity only fills them with text or toggles
    // their visibility.
    view = finder.findRequiredView(source, R.id.layout_order_info, "field 'layoutOrderInfo'");
    target.layoutOrderInfo = finder.castView(view, R.id.layout_order_info, "field 'layoutOrderInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_address, "field 'tvOrderAddress'");
    target.tvOrderAddress = finder.castView(view, R.id.tv_order_address, "field 'tvOrderAddress'");
    view = finder.findRequiredView(source, R.id.layout_address, "field 'layoutAddress'");
    target.layoutAddress = finder.castView(view, R.id.layout_address, "field 'layoutAddress'");
    // tv_wish_time is stored into a field declared as LinearLayout, so the layout element with
    // this id must be a LinearLayout or a subclass, or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_wish_time, "field 'tvWishTime'");
    target.tvWishTime = finder.castView(view, R.id.tv_wish_time, "field 'tvWishTime'");
    view = finder.findRequiredView(source, R.id.layout_wish_time, "field 'layoutWishTime'");
    target.layoutWishTime = finder.castView(view, R.id.layout_wish_time, "field 'layoutWishTime'");
  }

  /**
   * Clears the same 42 fields that bind set, dropping the activity's references to the view
   * hierarchy. Listeners already attached to the views are not removed here, and any activity code
   * that reads a field afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.tvWhich = null;
    target.tvDate = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.goodsList = null;
    target.tvShowAllGoods = null;
    target.tvSumPrice = null;
    target.tvFullMoney = null;
    target.tvQuanMoney = null;
    target.tvDouMoney = null;
    target.tvJiaMoney = null;
    target.tvSendMoney = null;
    target.tvSureMoney = null;
    target.tvOrderId = null;
    target.tvGetDate = null;
    target.tvRemarks = null;
    target.tvPayWhich = null;
    target.tvOddNumber = null;
    target.tvPayDate = null;
    target.tvSendWhich = null;
    target.tvWantDate = null;
    target.orderRecycler = null;
    target.tvStatus = null;
    target.tvOverEvaluate = null;
    target.showAllGoods = null;
    target.tvWant = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.tvRefresh = null;
    target.tvDriverLocation = null;
    target.tvCallDriver = null;
    target.tvApplyOver = null;
    target.tvReceiving = null;
    target.tvApplyDetail = null;
    target.tvAssemble = null;
    target.tvPick = null;
    target.tvEvaluate = null;
    target.layoutOrderInfo = null;
    target.tvOrderAddress = null;
    target.layoutAddress = null;
    target.tvWishTime = null;
    target.layoutWishTime = null;
  }
}
