// 替身：代替支付宝 SDK 的 com.alipay.sdk.app.PayTask；从不付款，总回报用户取消（resultStatus 6001）。
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付
 */
public class PayTask {

    private Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * 支付：这里没有支付宝，结果是未支付（6001 用户取消）
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Fixed cancel result; the real payV2 runs an Alipay payment.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
