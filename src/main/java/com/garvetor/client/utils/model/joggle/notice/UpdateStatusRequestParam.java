/*
 * Request body for marking one notice read, carrying only the notice identifier in recordId.
 */
package com.garvetor.client.utils.model.joggle.notice;

import java.io.Serializable;

/** 消息已读请求参数 */
public class UpdateStatusRequestParam implements Serializable {

    /** 消息标识 */
    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
