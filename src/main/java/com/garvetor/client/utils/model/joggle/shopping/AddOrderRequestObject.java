/*
 * Adds a single AddOrderRequestParam to BaseRequestObject; it is held by reference and is null
 * until set.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 功能：添加订单请求对象
 */
public class AddOrderRequestObject extends BaseRequestObject {
    private AddOrderRequestParam param;

    public AddOrderRequestParam getParam() {
        return param;
    }

    public void setParam(AddOrderRequestParam param) {
        this.param = param;
    }
}
