// 替身：代替百度地图 SDK 的 BitmapDescriptorFactory；自写。
package com.baidu.mapapi.map;

/**
 * 生成图标
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
