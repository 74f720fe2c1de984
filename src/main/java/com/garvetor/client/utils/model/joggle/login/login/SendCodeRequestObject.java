/*
 * Adds one SendCodeRequestParam to BaseRequestObject; the param is kept by reference and is null
 * until setParam runs.
 */
package com.garvetor.client.utils.model.joggle.login.login;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 功能：验证码请求对象
 */
public class SendCodeRequestObject extends BaseRequestObject {
    private SendCodeRequestParam param;

    public SendCodeRequestParam getParam() {
        return param;
    }

    public void setParam(SendCodeRequestParam param) {
        this.param = param;
    }
}
