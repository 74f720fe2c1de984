// 替身：代替百度地图检索 SDK 的 PoiResult（兴趣点检索结果）；只是个类型，从不生成。
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * 兴趣点检索结果
 */
public class PoiResult extends SearchResult {

    private List<PoiInfo> allPoi;

    /**
     * Always null here, since nothing sets allPoi.
     */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
