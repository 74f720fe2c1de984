/*
 * Request wrapper whose only added field is a PaginationBaseObject for paging a coupon list.
 */
package com.garvetor.client.utils.model.joggle.user.coupon;

import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 获取优惠券
 * 
 */
public class GetCouponRequestObject extends BaseRequestObject {

	/**
	 * 分页
	 */
	private PaginationBaseObject pagination;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	/**
	 * Stores the reference without copying, so later changes to the passed object show through
	 * getPagination.
	 */
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

}
