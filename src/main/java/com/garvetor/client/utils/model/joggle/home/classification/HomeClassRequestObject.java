/*
 * Request for home categories, wrapping one HomeClassRequestParam in param on top of the base
 * request fields.
 */
package com.garvetor.client.utils.model.joggle.home.classification;

import com.albefen.model.joggle.base.BaseRequestObject;

public class HomeClassRequestObject extends BaseRequestObject {

    private HomeClassRequestParam param;

    public HomeClassRequestParam getParam() {
        return param;
    }

    public void setParam(HomeClassRequestParam param) {
        this.param = param;
    }
}
