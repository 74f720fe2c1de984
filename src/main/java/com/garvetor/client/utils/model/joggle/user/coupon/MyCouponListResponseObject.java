/*
 * Response wrapper for the caller's coupons, holding a list of MyCouponListResponseParam in data
 * next to the inherited base response fields.
 */
package com.garvetor.client.utils.model.joggle.user.coupon;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/** 我的优惠券列表返回对象 */
public class MyCouponListResponseObject extends BaseResponseObject {

    private List<MyCouponListResponseParam> data;

    public List<MyCouponListResponseParam> getData() {
        return data;
    }

    public void setData(List<MyCouponListResponseParam> data) {
        this.data = data;
    }
}
