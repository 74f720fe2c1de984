/*
 * Carries a single SelectCarRequestParam beyond BaseRequestObject; it is stored by reference and
 * is null until set.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 功能：购物车商品选中
 */
public class SelectCarRequestObject extends BaseRequestObject {
    private SelectCarRequestParam param;

    public SelectCarRequestParam getParam() {
        return param;
    }

    public void setParam(SelectCarRequestParam param) {
        this.param = param;
    }
}
