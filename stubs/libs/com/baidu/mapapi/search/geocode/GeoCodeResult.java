// 替身：代替百度地图检索 SDK 的 GeoCodeResult（地理编码结果）；只是个类型，从不生成。
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * 地理编码结果
 */
public class GeoCodeResult extends SearchResult {
}
