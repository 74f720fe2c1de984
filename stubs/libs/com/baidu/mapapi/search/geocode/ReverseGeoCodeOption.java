// 替身：代替百度地图检索 SDK 的 ReverseGeoCodeOption（逆地理编码参数）；自写。
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * 逆地理编码参数
 */
public class ReverseGeoCodeOption {

    private LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
