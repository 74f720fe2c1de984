/*
 * Holds the dictionary keys to query. Gson writes them as a JSON array named requestType and
 * leaves the field out when the list is null.
 */
package com.albefen.model.joggle.index;

import java.io.Serializable;
import java.util.List;

/** 字典查询请求参数 */
public class DataIndexRequestParam implements Serializable {

    /** 要查询的字典键 */
    private List<String> requestType;

    public List<String> getRequestType() {
        return requestType;
    }

    public void setRequestType(List<String> requestType) {
        this.requestType = requestType;
    }
}
