// 替身：代替阿里云推送 SDK 的 PushServiceFactory；自写。
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

/**
 * 推送服务入口
 */
public class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService();

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
