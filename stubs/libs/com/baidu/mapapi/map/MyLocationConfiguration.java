// 替身：代替百度地图 SDK 的 MyLocationConfiguration（定位图层设置）；自写。
package com.baidu.mapapi.map;

/**
 * 定位图层设置
 */
public class MyLocationConfiguration {

    /**
     * 定位图层模式
     */
    public enum LocationMode {
        /**
         * Only NORMAL here; the real enum also has FOLLOWING and COMPASS.
         */
        NORMAL
    }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
