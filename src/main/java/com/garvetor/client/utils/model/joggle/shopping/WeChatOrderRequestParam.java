/*
 * Request to create a payment for an existing order named by orderid, with tradeType and type as
 * free text codes that the class leaves unchecked.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import java.io.Serializable;

/** 支付下单请求参数 */
public class WeChatOrderRequestParam implements Serializable {

    private String orderid;
    private String tradeType;
    private String type;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
