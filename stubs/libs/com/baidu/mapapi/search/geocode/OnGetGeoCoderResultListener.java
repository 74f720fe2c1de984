// 替身：代替百度地图检索 SDK 的 OnGetGeoCoderResultListener（地理编码结果监听）；自写。
package com.baidu.mapapi.search.geocode;

/**
 * 地理编码结果监听
 */
public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
