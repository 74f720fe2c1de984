/*
 * Request wrapper that adds one OrderDetailRequestParam to the fields of BaseRequestObject.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 订单详情
 * 
 */
public class OrderDetailRequestObject extends BaseRequestObject {

	/**
	 * Null until setParam runs, with no check in the setter.
	 */
	private OrderDetailRequestParam param;

	public OrderDetailRequestParam getParam() {
		return param;
	}

	public void setParam(OrderDetailRequestParam param) {
		this.param = param;
	}

}
