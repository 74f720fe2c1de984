// 替身：代替友盟社会化 SDK（com.umeng.socialize）的 UMShareAPI；登录从不成功：取用户信息时总回报“未安装微信”（错误 2008）。
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方登录入口
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * 取第三方用户信息：这里没有微信，开始后即回报错误 2008（未安装）
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, 0, new NotInstalledError());
    }

    /**
     * 未安装客户端的错误，文字就是错误码
     */
    private static class NotInstalledError extends Throwable {
        NotInstalledError() {
            super("2008");
        }

        @Override
        public String toString() {
            return getMessage();
        }
    }
}
