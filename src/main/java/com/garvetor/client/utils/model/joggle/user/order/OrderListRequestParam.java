/*
 * Request body for the order list call, carrying a single status filter string that stays null
 * until set.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import java.io.Serializable;

/** 订单列表请求参数 */
public class OrderListRequestParam implements Serializable {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
