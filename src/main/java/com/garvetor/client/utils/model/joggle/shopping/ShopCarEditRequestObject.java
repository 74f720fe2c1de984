/*
 * Extends BaseRequestObject with one ShopCarEditRequestParam, held by reference and null until
 * setParam is called.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 功能：修改购物车请求对象
 */
public class ShopCarEditRequestObject extends BaseRequestObject {
    private ShopCarEditRequestParam param;

    public ShopCarEditRequestParam getParam() {
        return param;
    }

    public void setParam(ShopCarEditRequestParam param) {
        this.param = param;
    }
}
