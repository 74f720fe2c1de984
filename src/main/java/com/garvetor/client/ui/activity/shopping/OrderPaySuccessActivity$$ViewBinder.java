/*
 * Connects OrderPaySuccessActivity to its layout. bind looks up each required view by id, casts it
 * to its field's type and stores it, so a missing id or a wrong view type fails during bind. The
 * see-order and back-home buttons get no field. Both are routed to the same onViewClicked, which
 * tells them apart by the clicked view. unbind nulls the seven view fields.
 */
package com.garvetor.client.ui.activity.shopping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class OrderPaySuccessActivity$$ViewBinder<T extends OrderPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_price, "field 'payPrice'");
    target.payPrice = (TextView) finder.castView(view, R.id.pay_price, "field 'payPrice'");
    view = finder.findRequiredView(source, R.id.tv_get_time, "field 'tvGetTime'");
    target.tvGetTime = (TextView) finder.castView(view, R.id.tv_get_time, "field 'tvGetTime'");
    view = finder.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress'");
    target.tvGetAddress = (TextView) finder.castView(view, R.id.tv_get_address, "field 'tvGetAddress'");
    view = finder.findRequiredView(source, R.id.layout_get, "field 'layoutGet'");
    target.layoutGet = (LinearLayout) finder.castView(view, R.id.layout_get, "field 'layoutGet'");
    view = finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'");
    target.tvSendTime = (TextView) finder.castView(view, R.id.tv_send_time, "field 'tvSendTime'");
    view = finder.findRequiredView(source, R.id.layout_send, "field 'layoutSend'");
    target.layoutSend = (LinearLayout) finder.castView(view, R.id.layout_send, "field 'layoutSend'");
    view = finder.findRequiredView(source, R.id.layout_view, "field 'layoutView'");
    target.layoutView = (RelativeLayout) finder.castView(view, R.id.layout_view, "field 'layoutView'");
    // Each button gets a debouncing listener that drops taps coming too soon after one already
    // handled. It passes the tapped view p0 on, so the handler can switch on its id.
    view = finder.findRequiredView(source, R.id.tv_see_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_home, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The click listeners stay on the buttons. Only the field references are released.
   */
  @Override public void unbind(T target) {
    target.payPrice = null;
    target.tvGetTime = null;
    target.tvGetAddress = null;
    target.layoutGet = null;
    target.tvSendTime = null;
    target.layoutSend = null;
    target.layoutView = null;
  }
}
