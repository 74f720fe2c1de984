// 替身：代替百度地图 SDK 的 MapPoi（地图上的兴趣点）；只是个类型，从不生成。
package com.baidu.mapapi.map;

/**
 * 地图兴趣点
 */
public class MapPoi {
}
