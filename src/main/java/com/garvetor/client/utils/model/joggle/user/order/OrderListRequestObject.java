/*
 * Request wrapper that pairs an OrderListRequestParam filter with a PaginationBaseObject for
 * paging through an order list. The two fields are set separately, and either may stay null.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 订单列表
 * 
 */
public class OrderListRequestObject extends BaseRequestObject {

	/**
	 * 请求参数
	 */
	private OrderListRequestParam param;

	/**
	 * 分页
	 */
	private PaginationBaseObject pagination;

	public OrderListRequestParam getParam() {
		return param;
	}

	/**
	 * Changes only the filter; pagination is left untouched.
	 */
	public void setParam(OrderListRequestParam param) {
		this.param = param;
	}

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	/**
	 * Stores the reference itself, so changes to the passed object show through getPagination.
	 */
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

}
