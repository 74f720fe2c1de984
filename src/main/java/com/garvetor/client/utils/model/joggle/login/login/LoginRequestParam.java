/*
 * Holds the fields for a login request. Both login modes share one class, so the phone and code
 * fields and the openid, image and username fields are all optional here. All values are text and
 * stay null until set, and nothing checks which of them the chosen loginType requires.
 */
package com.garvetor.client.utils.model.joggle.login.login;

import java.io.Serializable;

/** 登录请求参数 */
public class LoginRequestParam implements Serializable {

    /** 0验证码登录 1微信登录 */
    private String loginType;
    private String phone;
    /** 验证码 */
    private String captcha;
    /** 微信头像 */
    private String image;
    private String openid;
    /** 微信昵称 */
    private String username;

    /**
     * Text rather than an int, so it must be compared with equals, as in
     * "0".equals(getLoginType()); null matches neither mode.
     */
    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * Phone number kept as raw text with no format check.
     */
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Null unless the caller sets it; nothing here requires it for either login mode.
     */
    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
