// 替身：代替友盟社会化 SDK（com.umeng.socialize）的 UMAuthListener（授权监听）；自写。
package com.umeng.socialize;

import com.umeng.socialize.c.d;

import java.util.Map;

/**
 * 授权监听
 */
public interface UMAuthListener {

    void onStart(d platform);

    void onComplete(d platform, int action, Map<String, String> data);

    void onError(d platform, int action, Throwable t);

    void onCancel(d platform, int action);
}
