// 替身：代替百度地图 SDK 的 Marker（标注）；只是地图上保存的一个普通对象。
package com.baidu.mapapi.map;

/**
 * 标注
 */
public class Marker extends Overlay {

    Marker(BaiduMap map) {
        super(map);
    }
}
