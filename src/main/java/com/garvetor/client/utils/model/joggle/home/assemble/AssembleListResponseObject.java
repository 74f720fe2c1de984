/*
 * Adds a list of group-buy items under data on top of BaseResponseObject; a response without the
 * list leaves it null, not empty.
 */
package com.garvetor.client.utils.model.joggle.home.assemble;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/** 拼团商品列表返回对象 */
public class AssembleListResponseObject extends BaseResponseObject {

    private List<AssembleListResponseParam> data;

    public List<AssembleListResponseParam> getData() {
        return data;
    }

    public void setData(List<AssembleListResponseParam> data) {
        this.data = data;
    }
}
