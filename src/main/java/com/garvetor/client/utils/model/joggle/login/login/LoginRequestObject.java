/*
 * Extends BaseRequestObject with one login parameter object under param; the object stays null
 * until set.
 */
package com.garvetor.client.utils.model.joggle.login.login;

import com.albefen.model.joggle.base.BaseRequestObject;

/** 登录请求对象 */
public class LoginRequestObject extends BaseRequestObject {

    /**
     * Must be set before the request is sent, since nothing here creates a default.
     */
    private LoginRequestParam param;

    public LoginRequestParam getParam() {
        return param;
    }

    public void setParam(LoginRequestParam param) {
        this.param = param;
    }
}
