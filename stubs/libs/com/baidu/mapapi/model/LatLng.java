// 替身：代替百度地图 SDK 的 LatLng（经纬度）；自写。
package com.baidu.mapapi.model;

/**
 * 经纬度
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
