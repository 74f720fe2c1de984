// 替身：代替百度地图 SDK 的 SDKInitializer；只让代码能跑，不做任何事。
package com.baidu.mapapi;

import android.content.Context;

/**
 * 地图 SDK 初始化
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
