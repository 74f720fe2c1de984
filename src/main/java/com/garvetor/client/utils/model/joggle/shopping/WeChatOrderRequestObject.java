/*
 * Wraps a single WeChatOrderRequestParam on top of BaseRequestObject; the getter returns the
 * stored reference, or null before setParam runs.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 功能：微信支付预处理请求对象
 */
public class WeChatOrderRequestObject extends BaseRequestObject {
    private WeChatOrderRequestParam param;

    public WeChatOrderRequestParam getParam() {
        return param;
    }

    public void setParam(WeChatOrderRequestParam param) {
        this.param = param;
    }
}
