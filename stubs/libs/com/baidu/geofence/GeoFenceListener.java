// 替身：代替百度定位 SDK 地理围栏的 GeoFenceListener（围栏创建结果监听）；自写。
package com.baidu.geofence;

import java.util.List;

/**
 * 围栏创建结果监听
 */
public interface GeoFenceListener {

    void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId);
}
