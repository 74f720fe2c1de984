/*
 * Request wrapper for setting or changing the wallet safety password; the password data travels in
 * one param object.
 */
package com.garvetor.client.utils.model.joggle.user.setting;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 修改、设置钱包安全密码
 */
public class WalletSafeRequestObject extends BaseRequestObject {


    private WalletSafeRequestParam param;

    public WalletSafeRequestParam getParam() {
        return param;
    }

    public void setParam(WalletSafeRequestParam param) {
        this.param = param;
    }

}
