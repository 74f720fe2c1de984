// 替身：代替百度地图 SDK 的 Overlay（覆盖物）；只是地图上保存的一个普通对象。
package com.baidu.mapapi.map;

/**
 * 覆盖物
 */
public class Overlay {

    private BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.overlays.remove(this);
    }
}
