/*
 * Response wrapper for coupons available to claim, holding them as a list of
 * GetCouponResponseParam in data next to the inherited base fields.
 */
package com.garvetor.client.utils.model.joggle.user.coupon;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/** 可领优惠券列表返回对象 */
public class GetCouponResponseObject extends BaseResponseObject {

    private List<GetCouponResponseParam> data;

    public List<GetCouponResponseParam> getData() {
        return data;
    }

    public void setData(List<GetCouponResponseParam> data) {
        this.data = data;
    }
}
