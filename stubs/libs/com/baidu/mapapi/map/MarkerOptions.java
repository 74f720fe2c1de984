// 替身：代替百度地图 SDK 的 MarkerOptions（标注选项）；自写。
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * 标注选项
 */
public class MarkerOptions extends OverlayOptions {

    private boolean draggable;
    private BitmapDescriptor icon;
    private LatLng position;

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    @Override
    Overlay newOverlay(BaiduMap map) {
        // The Marker gets none of these options, unlike the real one.
        return new Marker(map);
    }
}
