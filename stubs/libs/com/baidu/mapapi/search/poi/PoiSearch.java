// 替身：代替百度地图检索 SDK 的 PoiSearch（兴趣点检索）；只保存监听，不发请求，从不回调结果。
package com.baidu.mapapi.search.poi;

/**
 * 兴趣点检索
 */
public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    /**
     * Never called here; the Baidu SDK delivers search results to it.
     */
    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * 城市内检索：没有检索服务，不会有结果
     */
    public void searchInCity(PoiCitySearchOption option) {
    }

    /**
     * 释放：不再回调
     */
    public void destroy() {
        listener = null;
    }
}
