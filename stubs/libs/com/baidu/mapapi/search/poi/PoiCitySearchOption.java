// 替身：代替百度地图检索 SDK 的 PoiCitySearchOption（城市内检索参数）；自写。
package com.baidu.mapapi.search.poi;

/**
 * 城市内检索参数
 */
public class PoiCitySearchOption {

    private String city;
    private String keyword;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
