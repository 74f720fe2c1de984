/*
 * Request wrapper for submitting user feedback; it adds a single param payload to the inherited
 * base request fields.
 */
package com.garvetor.client.utils.model.joggle.user.setting;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 意见反馈请求对象
 */
public class FeedbackRequestObject extends BaseRequestObject {


    private FeedbackRequestParam param;

    public FeedbackRequestParam getParam() {
        return param;
    }

    public void setParam(FeedbackRequestParam param) {
        this.param = param;
    }

}
