/*
 * Request for the caller's own coupons, filtered by one type string whose codes the class does not
 * define.
 */
package com.garvetor.client.utils.model.joggle.user.coupon;

import java.io.Serializable;

/** 我的优惠券请求参数 */
public class MyCouponListRequestParam implements Serializable {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
