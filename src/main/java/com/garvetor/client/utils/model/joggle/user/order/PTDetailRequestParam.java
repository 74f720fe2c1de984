/*
 * Request body for group-buy details, naming the group record by its id and passing a type string;
 * both stay null until set.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import java.io.Serializable;

/** 拼团详情请求参数 */
public class PTDetailRequestParam implements Serializable {

    /** 拼团订单标识 */
    private String recordId;
    private String type;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
