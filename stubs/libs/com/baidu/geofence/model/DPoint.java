// 替身：代替百度定位 SDK 地理围栏的 DPoint（围栏顶点）；自写。
package com.baidu.geofence.model;

/**
 * 围栏顶点
 */
public class DPoint {

    private double latitude;
    private double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
