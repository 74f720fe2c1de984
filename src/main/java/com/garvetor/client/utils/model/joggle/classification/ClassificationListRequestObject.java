/*
 * Request for the classification list: the base request fields plus one
 * ClassificationListRequestParam held in param.
 */
package com.garvetor.client.utils.model.joggle.classification;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 分类列表请求参数封装
 */
public class ClassificationListRequestObject extends BaseRequestObject {

    private ClassificationListRequestParam param;

    public ClassificationListRequestParam getParam() {
        return param;
    }

    public void setParam(ClassificationListRequestParam param) {
        this.param = param;
    }
}
