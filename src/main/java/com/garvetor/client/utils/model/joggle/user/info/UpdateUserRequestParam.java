/*
 * Request to change profile details, holding phone, captcha, username and image as plain strings.
 * The class itself neither requires any field nor ties the captcha to the phone.
 */
package com.garvetor.client.utils.model.joggle.user.info;

import java.io.Serializable;

/** 修改用户信息请求参数 */
public class UpdateUserRequestParam implements Serializable {

    private String phone;
    private String captcha;
    private String username;
    private String image;

    /**
     * Each field is optional at this level and stays null when not set.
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
