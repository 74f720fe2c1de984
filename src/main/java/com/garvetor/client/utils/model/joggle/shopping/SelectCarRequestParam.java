/*
 * Combines a type string with a list of shopping-cart id strings; the list is kept by reference,
 * so edits to the caller's list are seen here.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：购物车选中参数
 */
public class SelectCarRequestParam implements Serializable {
    /**
     * Null until set.
     */
    private String type;
    private List<String> shopcartIdList;

    public List<String> getShopcartIdList() {
        return shopcartIdList;
    }

    public void setShopcartIdList(List<String> shopcartIdList) {
        this.shopcartIdList = shopcartIdList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
