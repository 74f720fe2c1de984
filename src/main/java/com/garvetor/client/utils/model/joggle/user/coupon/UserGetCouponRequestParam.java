/*
 * Request to claim one coupon, naming it by recordId; the class has no other field.
 */
package com.garvetor.client.utils.model.joggle.user.coupon;

import java.io.Serializable;

/** 领取优惠券请求参数 */
public class UserGetCouponRequestParam implements Serializable {

    /** 优惠券标识 */
    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
