// 替身：代替百度地图 SDK 的 MyLocationData（定位图层数据）；自写。
package com.baidu.mapapi.map;

/**
 * 定位图层数据
 */
public class MyLocationData {

    public final double latitude;
    public final double longitude;

    private MyLocationData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * 构建器
     */
    public static class Builder {
        /**
         * Only latitude and longitude; the real builder also takes accuracy and direction.
         */
        private double latitude;
        private double longitude;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(latitude, longitude);
        }
    }
}
