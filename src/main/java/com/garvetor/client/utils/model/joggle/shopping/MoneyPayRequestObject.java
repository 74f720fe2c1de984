/*
 * Adds one MoneyPayRequestParam to BaseRequestObject; the param is held by reference and stays
 * null until set.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 功能：预存款支付请求对象
 */
public class MoneyPayRequestObject extends BaseRequestObject {
    private MoneyPayRequestParam param;

    public MoneyPayRequestParam getParam() {
        return param;
    }

    public void setParam(MoneyPayRequestParam param) {
        this.param = param;
    }
}
