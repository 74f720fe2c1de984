/*
 * Holds three text fields, type, val and info, that this class neither interprets nor checks. Any
 * of them can be null.
 */
package com.garvetor.client.utils.model.joggle.main;

import java.io.Serializable;

/** 公司配置项 */
public class CompanyInfoResponseParam implements Serializable {

    private String type;
    private String val;
    private String info;

    /**
     * The class gives type no fixed set of values; callers match it against whatever strings they
     * expect.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
