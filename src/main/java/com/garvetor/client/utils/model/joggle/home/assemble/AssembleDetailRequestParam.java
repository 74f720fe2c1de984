/*
 * Carries one group-buy item identifier as a request payload; the caller sets it before sending,
 * and nothing here checks it for null or blank.
 */
package com.garvetor.client.utils.model.joggle.home.assemble;

import java.io.Serializable;

/** 拼团商品详情请求参数 */
public class AssembleDetailRequestParam implements Serializable {

    /** 拼团商品标识 */
    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
