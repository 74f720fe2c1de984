/*
 * Request body for a top-up, carrying the amount as a string rather than the long cent values used
 * elsewhere.
 */
package com.garvetor.client.utils.model.joggle.user.recharge;

import java.io.Serializable;

/** 充值请求参数 */
public class RechargeRequestParam implements Serializable {

    /** 充值金额 */
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
