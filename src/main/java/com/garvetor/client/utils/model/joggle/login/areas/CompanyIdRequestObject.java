/*
 * Holds one CompanyIdRequestParam beyond BaseRequestObject; getParam returns whatever reference
 * setParam last stored, or null before any call.
 */
package com.garvetor.client.utils.model.joggle.login.areas;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 功能：公司id请求的对象
 */
public class CompanyIdRequestObject extends BaseRequestObject {
    private CompanyIdRequestParam param;

    public CompanyIdRequestParam getParam() {
        return this.param;
    }

    public void setParam(CompanyIdRequestParam param) {
        this.param = param;
    }
}
