// 替身：代替百度地图检索 SDK 的 ReverseGeoCodeResult（逆地理编码结果）；只是个类型，从不生成。
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * 逆地理编码结果
 */
public class ReverseGeoCodeResult extends SearchResult {

    /**
     * 地址组成
     */
    public static class AddressComponent {
        public String city;
    }

    private String address;
    private List<PoiInfo> poiList;
    /**
     * No code here sets these fields, so each getter returns null.
     */
    private AddressComponent addressDetail;

    public String getAddress() {
        return address;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
