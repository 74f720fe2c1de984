// 替身：代替阿里云推送 SDK 的 CommonCallback（结果回调）；自写。
package com.alibaba.sdk.android.push;

/**
 * 推送操作结果回调
 */
public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
