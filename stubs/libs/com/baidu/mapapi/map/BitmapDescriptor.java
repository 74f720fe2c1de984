// 替身：代替百度地图 SDK 的 BitmapDescriptor（图标）；只记资源 id。
package com.baidu.mapapi.map;

/**
 * 图标
 */
public class BitmapDescriptor {

    private int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
