/*
 * Two String fields, orderid and paypass, for a payment request; each setter stores its value as
 * given, and each getter returns it, or null before setting.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import java.io.Serializable;

/**
 * 功能：预存款支付请求参数
 */
public class MoneyPayRequestParam implements Serializable {
    private String orderid;
    private String paypass;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPaypass() {
        return paypass;
    }

    public void setPaypass(String paypass) {
        this.paypass = paypass;
    }
}
