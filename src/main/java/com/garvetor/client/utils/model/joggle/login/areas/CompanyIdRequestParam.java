/*
 * Carries one area identifier used to look up a company; it is null until set and is not checked
 * here.
 */
package com.garvetor.client.utils.model.joggle.login.areas;

import java.io.Serializable;

/** 按区域查公司请求参数 */
public class CompanyIdRequestParam implements Serializable {

    /** 区域标识 */
    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
