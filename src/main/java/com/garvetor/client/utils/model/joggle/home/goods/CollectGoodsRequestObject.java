/*
 * Wraps one CollectGoodsRequestParam on top of BaseRequestObject; param stays null until setParam
 * runs, and the getter returns the stored reference unchanged.
 */
package com.garvetor.client.utils.model.joggle.home.goods;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 功能：商品收藏请求对象
 */
public class CollectGoodsRequestObject extends BaseRequestObject {
    private CollectGoodsRequestParam param;

    public CollectGoodsRequestParam getParam() {
        return param;
    }

    public void setParam(CollectGoodsRequestParam param) {
        this.param = param;
    }

}
