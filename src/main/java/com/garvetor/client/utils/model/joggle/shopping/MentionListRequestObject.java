/*
 * Extends BaseRequestObject with a single MentionListRequestParam, kept by reference and null
 * until setParam runs.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 功能：自提点请求对象
 */
public class MentionListRequestObject extends BaseRequestObject {
    private MentionListRequestParam param;

    public MentionListRequestParam getParam() {
        return param;
    }

    public void setParam(MentionListRequestParam param) {
        this.param = param;
    }

}
