/*
 * Request wrapper that adds two fields to BaseRequestObject: the filter values in a
 * MyCouponListRequestParam and paging in a PaginationBaseObject. The two are set independently,
 * and either can be left null.
 */
package com.garvetor.client.utils.model.joggle.user.coupon;

import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 用户优惠券
 * 
 */
public class MyCouponListRequestObject extends BaseRequestObject {

	/**
	 * 请求参数
	 */
	private MyCouponListRequestParam param;

	/**
	 * 分页
	 */
	private PaginationBaseObject pagination;

	public MyCouponListRequestParam getParam() {
		return param;
	}

	/**
	 * No check against pagination; this setter touches only param.
	 */
	public void setParam(MyCouponListRequestParam param) {
		this.param = param;
	}

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	/**
	 * Kept separate from param, so paging can change while the same filter object is reused.
	 */
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

}
