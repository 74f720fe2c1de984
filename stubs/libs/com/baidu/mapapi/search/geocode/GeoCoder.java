// 替身：代替百度地图检索 SDK 的 GeoCoder（地理编码）；只保存监听，不发请求，从不回调结果。
package com.baidu.mapapi.search.geocode;

/**
 * 地理编码
 */
public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    /**
     * Never called here; the Baidu SDK delivers search results to it.
     */
    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * 逆地理编码：没有检索服务，不会有结果
     */
    public void reverseGeoCode(ReverseGeoCodeOption option) {
    }

    /**
     * 释放：不再回调
     */
    public void destroy() {
        listener = null;
    }
}
