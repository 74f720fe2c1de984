/*
 * Extends BaseResponseObject with a single order identifier returned after placing an order; the
 * identifier stays null when the response omits it.
 */
package com.garvetor.client.utils.model.joggle.home.assemble;

import com.albefen.model.joggle.base.BaseResponseObject;

/** 下单返回对象 */
public class AssembleOrderResponseObject extends BaseResponseObject {

    /** 订单标识 */
    private String orderid;

    /**
     * Callers should check for null before using this as a key in a later request.
     */
    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
