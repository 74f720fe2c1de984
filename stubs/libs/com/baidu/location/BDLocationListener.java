// 替身：代替百度定位 SDK 的 BDLocationListener（定位监听）；自写。
package com.baidu.location;

/**
 * 定位监听
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
