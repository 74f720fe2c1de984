// 替身：代替百度地图检索 SDK 的 PoiDetailResult；只是个类型，从不生成。
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * 兴趣点检索结果
 */
public class PoiDetailResult extends SearchResult {
}
