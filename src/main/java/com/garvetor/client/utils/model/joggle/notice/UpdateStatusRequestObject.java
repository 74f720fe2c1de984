/*
 * Extends BaseRequestObject with one UpdateStatusRequestParam, stored by reference and null until
 * setParam is called.
 */
package com.garvetor.client.utils.model.joggle.notice;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 功能：修改公告状态请求对象
 */
public class UpdateStatusRequestObject extends BaseRequestObject {
    private UpdateStatusRequestParam param;

    public UpdateStatusRequestParam getParam() {
        return param;
    }

    public void setParam(UpdateStatusRequestParam param) {
        this.param = param;
    }
}
