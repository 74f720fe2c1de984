/*
 * Wraps one AddShopCarRequestParam on top of BaseRequestObject; the getter returns the reference
 * setParam stored, or null before that.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 功能：添加购物车请求对象
 */
public class AddShopCarRequestObject extends BaseRequestObject {
    private AddShopCarRequestParam param;

    public AddShopCarRequestParam getParam() {
        return param;
    }

    public void setParam(AddShopCarRequestParam param) {
        this.param = param;
    }
}
