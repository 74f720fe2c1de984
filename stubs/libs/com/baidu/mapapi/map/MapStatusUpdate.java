// 替身：代替百度地图 SDK 的 MapStatusUpdate（地图状态改变）；自写。
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * 地图状态改变：新的中心点和/或缩放级别
 */
public class MapStatusUpdate {

    private LatLng target;
    private Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus status) {
        return new MapStatus(target != null ? target : status.target, zoom != null ? zoom : status.zoom);
    }
}
