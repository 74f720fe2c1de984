/*
 * Response whose data is a list of ShopCarListResponseParam entries; setData keeps the given list
 * reference, and getData returns it, null before setting.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/**
 * 功能：购物车列表返回对象
 */
public class ShopCarListResponseObject extends BaseResponseObject {
    private List<ShopCarListResponseParam> data;

    public List<ShopCarListResponseParam> getData() {
        return data;
    }

    public void setData(List<ShopCarListResponseParam> data) {
        this.data = data;
    }
}
