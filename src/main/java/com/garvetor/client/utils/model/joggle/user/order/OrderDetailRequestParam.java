/*
 * Request for one order's detail, naming the order by recordId and carrying nothing else.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import java.io.Serializable;

/** 订单详情请求参数 */
public class OrderDetailRequestParam implements Serializable {

    /** 订单标识 */
    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
