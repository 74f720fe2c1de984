/*
 * Common fields of every server answer. HttpTool.post parses the whole response JSON into the
 * callback's type, so subclasses receive code and message along with their own fields, and
 * onSuccess runs only when code is "0". totalCount stays 0 when absent.
 */
package com.albefen.model.joggle.base;

import java.io.Serializable;

/** 返回对象基类 */
public class BaseResponseObject implements Serializable {

    /** 返回码，"0"为成功 */
    private String code;
    /** 返回信息 */
    private String message;
    /** 分页列表的总条数 */
    private int totalCount;
    /** 充值单标识 */
    private String chargeId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }
}
