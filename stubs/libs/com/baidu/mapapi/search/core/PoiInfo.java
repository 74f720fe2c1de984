// 替身：代替百度地图检索 SDK 的 PoiInfo（兴趣点）；自写。
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * 兴趣点
 */
public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
}
