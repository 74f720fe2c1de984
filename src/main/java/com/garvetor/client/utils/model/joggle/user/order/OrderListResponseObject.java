/*
 * Response wrapper for the order list: the shared base response plus a data list of orders, which
 * is null until set.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/** 订单列表返回对象 */
public class OrderListResponseObject extends BaseResponseObject {

    private List<OrderListResponseParam> data;

    public List<OrderListResponseParam> getData() {
        return data;
    }

    public void setData(List<OrderListResponseParam> data) {
        this.data = data;
    }
}
