/*
 * Adds a list of goods items under data on top of BaseResponseObject; an omitted list stays null,
 * not empty.
 */
package com.garvetor.client.utils.model.joggle.home.goods;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/** 商品列表返回对象 */
public class GoodsListResponseObject extends BaseResponseObject {

    private List<GoodsListResponseParam> data;

    /**
     * Returns the stored list itself, so the caller's changes show in this object.
     */
    public List<GoodsListResponseParam> getData() {
        return data;
    }

    public void setData(List<GoodsListResponseParam> data) {
        this.data = data;
    }
}
