/*
 * Three String fields for adding to the cart, each null until set and passed through unchanged by
 * its getter and setter.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import java.io.Serializable;

/**
 * 功能：添加购物车请求参数
 */
public class AddShopCarRequestParam implements Serializable {
    private String goodsid;
    private String goodsNewinid;
    /**
     * A String, so which values are accepted is decided outside this class.
     */
    private String type;

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsNewinid() {
        return goodsNewinid;
    }

    public void setGoodsNewinid(String goodsNewinid) {
        this.goodsNewinid = goodsNewinid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
