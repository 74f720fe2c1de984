/*
 * Extends BaseRequestObject with a single GoodsInfoRequestParam field; setParam stores the given
 * reference as is, and getParam hands back that same object.
 */
package com.garvetor.client.utils.model.joggle.home.goods;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 功能：商品详情请求对象
 */
public class GoodsInfoRequestObject extends BaseRequestObject {
    private GoodsInfoRequestParam param;

    public GoodsInfoRequestParam getParam() {
        return param;
    }

    public void setParam(GoodsInfoRequestParam param) {
        this.param = param;
    }
}
