// 替身：代替百度地图检索 SDK 的 SearchResult（检索结果基类）；自写。
package com.baidu.mapapi.search.core;

/**
 * 检索结果基类
 */
public class SearchResult {

    /**
     * 错误码
     */
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR
    }

    public ERRORNO error;
}
