// 替身：代替百度地图 SDK 的 OverlayOptions（覆盖物选项）；自写。
package com.baidu.mapapi.map;

/**
 * 覆盖物选项
 */
public abstract class OverlayOptions {

    abstract Overlay newOverlay(BaiduMap map);
}
