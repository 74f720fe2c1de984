/*
 * Payment-failed popup inflated from the shared pop_universal layout. The constructor sets the
 * title and message, hides the tv_wait_get view and turns tv_submit into a close button.
 */
package com.garvetor.client.utils.poup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetor.client.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 支付失败提示弹窗
 */
public class PayErrorPop extends BasePopupWindow {

    public PayErrorPop(Context context) {
        super(context);
        // 沿用通用提示框布局，只留一个按钮
        ((TextView) findViewById(R.id.tv_title)).setText("支付失败");
        ((TextView) findViewById(R.id.tv_content)).setText("订单支付未完成，请重新选择支付方式支付");
        findViewById(R.id.tv_wait_get).setVisibility(View.GONE);
        TextView tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setText("我知道了");
        // The click only dismisses; nothing else is notified.
        tvSubmit.setOnClickListener(v -> dismiss());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_universal);
    }
}
