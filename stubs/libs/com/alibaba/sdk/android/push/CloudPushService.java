// 替身：代替阿里云推送 SDK 的 CloudPushService（推送服务）；没有推送服务，绑定、解绑都直接回报成功。
package com.alibaba.sdk.android.push;

/**
 * 推送服务
 */
public class CloudPushService {

    private String account;

    /**
     * 绑定账号
     */
    public void bindAccount(String account, CommonCallback callback) {
        this.account = account;
        // Always succeeds at once; the real service may call onFailed.
        if (callback != null) {
            callback.onSuccess("");
        }
    }

    /**
     * 解绑账号
     */
    public void unbindAccount(CommonCallback callback) {
        account = null;
        if (callback != null) {
            callback.onSuccess("");
        }
    }
}
