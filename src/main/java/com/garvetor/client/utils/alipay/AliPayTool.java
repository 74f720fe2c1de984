/*
 * Runs an Alipay payment and reports the outcome on the main thread. pay starts a new thread
 * because PayTask.payV2 blocks until the user finishes, then posts the result map to the listener
 * through a main-looper Handler. The listener must be set before that result is posted.
 */
package com.garvetor.client.utils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付工具：子线程调起支付，结果回到主线程
 */
public class AliPayTool {

    /** 支付成功的结果码 */
    private static final String STATUS_SUCCESS = "9000";

    private Activity mActivity;
    private OnAliPayResultListener mOnAliPayResultListener;
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread called pay.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public AliPayTool(Activity activity) {
        this.mActivity = activity;
    }

    public void setOnAliPayResultListener(OnAliPayResultListener onAliPayResultListener) {
        this.mOnAliPayResultListener = onAliPayResultListener;
    }

    /**
     * @param orderInfo 服务端签好名的订单信息
     */
    public void pay(final String orderInfo) {
        new Thread(() -> {
            PayTask payTask = new PayTask(mActivity);
            // The true argument asks the SDK to show its loading indicator while paying.
            Map<String, String> result = payTask.payV2(orderInfo, true);
            mHandler.post(() -> {
                // Only status 9000 counts as success. Any other status, including a missing one,
                // goes to onPayError with the memo value.
                if (STATUS_SUCCESS.equals(result.get("resultStatus"))) {
                    mOnAliPayResultListener.onPaySuccess();
                } else {
                    mOnAliPayResultListener.onPayError(result.get("memo"));
                }
            });
        }).start();
    }

    public interface OnAliPayResultListener {
        void onPaySuccess();

        void onPayError(String msg);
    }
}
