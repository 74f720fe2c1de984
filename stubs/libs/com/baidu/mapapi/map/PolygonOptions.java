// 替身：代替百度地图 SDK 的 PolygonOptions（多边形选项）；自写。
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 多边形选项
 */
public class PolygonOptions extends OverlayOptions {

    private List<LatLng> points = new ArrayList<>();
    private int fillColor;
    private Stroke stroke;

    public PolygonOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolygonOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    @Override
    Overlay newOverlay(BaiduMap map) {
        // Gives a plain Overlay that draws nothing, while the Baidu SDK yields a drawn Polygon.
        return new Overlay(map);
    }
}
