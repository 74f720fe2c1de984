/*
 * Extends BaseResponseObject with one user profile under data; the profile stays null if the
 * response omits it.
 */
package com.garvetor.client.utils.model.joggle.login.login;

import com.albefen.model.joggle.base.BaseResponseObject;

/** 登录/用户信息返回对象 */
public class LoginResponseObject extends BaseResponseObject {

    /**
     * Callers should check this for null before reading profile fields.
     */
    private LoginResponseParam data;

    public LoginResponseParam getData() {
        return data;
    }

    public void setData(LoginResponseParam data) {
        this.data = data;
    }
}
