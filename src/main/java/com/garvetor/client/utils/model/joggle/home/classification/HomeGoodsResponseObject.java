/*
 * Response for home goods, holding a list of HomeGoodsResponseParam entries in data beside the
 * base response fields. The list is null until setData runs.
 */
package com.garvetor.client.utils.model.joggle.home.classification;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

public class HomeGoodsResponseObject extends BaseResponseObject {

    private List<HomeGoodsResponseParam> data;

    public List<HomeGoodsResponseParam> getData() {
        return data;
    }

    public void setData(List<HomeGoodsResponseParam> data) {
        this.data = data;
    }
}
