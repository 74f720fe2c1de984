// 替身：代替百度地图检索 SDK 的 OnGetPoiSearchResultListener（兴趣点检索结果监听）；自写。
package com.baidu.mapapi.search.poi;

/**
 * 兴趣点检索结果监听
 */
public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
