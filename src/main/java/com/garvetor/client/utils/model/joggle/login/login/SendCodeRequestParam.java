/*
 * Holds a phone number and a text type for a verification code request. Both are null until set
 * and neither is checked here.
 */
package com.garvetor.client.utils.model.joggle.login.login;

import java.io.Serializable;

/** 发送验证码请求参数 */
public class SendCodeRequestParam implements Serializable {

    private String phone;
    /** 0登录 1绑定/修改手机 2支付密码 */
    private String type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Text rather than an int; per the field comment, set "2" for the payment password flow,
     * compared with equals.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
