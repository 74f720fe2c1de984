// 替身：代替百度定位 SDK 的 BDLocation（一次定位结果）；由 LocationClient 替身生成。
package com.baidu.location;

/**
 * 定位结果
 */
public class BDLocation {

    private double latitude;
    private double longitude;
    private String addrStr;
    private String city;

    public BDLocation() {
    }

    BDLocation(double latitude, double longitude, String addrStr, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }
}
