/*
 * Request wrapper that adds a single coupon-query parameter object to the base request fields.
 */
package com.garvetor.client.ui.activity.shopping;

import com.albefen.model.joggle.base.BaseRequestObject;

public class ChooseCouponRequestObject extends BaseRequestObject {
    private ChooseCouponRequestParam param;

    public ChooseCouponRequestParam getParam() {
        return param;
    }

    public void setParam(ChooseCouponRequestParam param) {
        this.param = param;
    }
}
