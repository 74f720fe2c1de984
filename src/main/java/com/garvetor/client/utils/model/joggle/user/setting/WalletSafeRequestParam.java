/*
 * Request body for setting the payment password: the phone, the captcha sent for it and the new
 * password travel together in one request. All three are plain strings, and none is checked or
 * transformed here.
 */
package com.garvetor.client.utils.model.joggle.user.setting;

import java.io.Serializable;

/** 设置支付密码请求参数 */
public class WalletSafeRequestParam implements Serializable {

    private String phone;
    private String captcha;
    /** 新支付密码 */
    private String newpass;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getNewpass() {
        return newpass;
    }

    public void setNewpass(String newpass) {
        this.newpass = newpass;
    }
}
