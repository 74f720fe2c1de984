/*
 * Adds a list of new-user goods on top of BaseResponseObject, under goodsList rather than data; an
 * omitted list stays null.
 */
package com.garvetor.client.utils.model.joggle.home.news;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/** 新人专享商品列表返回对象 */
public class NewGoodsListResponseObject extends BaseResponseObject {

    private List<NewGoodsListResponseParam> goodsList;

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<NewGoodsListResponseParam> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<NewGoodsListResponseParam> goodsList) {
        this.goodsList = goodsList;
    }
}
