/*
 * Request wrapper that adds one UserGetCouponRequestParam to the fields of BaseRequestObject.
 */
package com.garvetor.client.utils.model.joggle.user.coupon;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 用户优惠券
 * 
 */
public class UserGetCouponRequestObject extends BaseRequestObject {

	/**
	 * 请求参数
	 */
	private UserGetCouponRequestParam param;

	public UserGetCouponRequestParam getParam() {
		return param;
	}

	/**
	 * Accepts null and keeps the reference as given.
	 */
	public void setParam(UserGetCouponRequestParam param) {
		this.param = param;
	}

}
