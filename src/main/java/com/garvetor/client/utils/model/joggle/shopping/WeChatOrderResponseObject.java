/*
 * Payment-creation response that can carry two payloads: a structured WeChat Pay parameter set in
 * param, or an Alipay order string in payparam. Nothing here enforces which one is filled.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import com.albefen.model.joggle.base.BaseResponseObject;

/** 支付下单返回对象 */
public class WeChatOrderResponseObject extends BaseResponseObject {

    /** 微信支付参数 */
    private PayOrderRequestEntity param;
    /** 支付宝订单串 */
    private String payparam;

    public PayOrderRequestEntity getParam() {
        return param;
    }

    public void setParam(PayOrderRequestEntity param) {
        this.param = param;
    }

    public String getPayparam() {
        return payparam;
    }

    public void setPayparam(String payparam) {
        this.payparam = payparam;
    }
}
