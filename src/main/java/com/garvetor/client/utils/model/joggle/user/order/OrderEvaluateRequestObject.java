/*
 * Request wrapper that adds one OrderEvaluateRequestParam to the fields of BaseRequestObject.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 评价
 * 
 */
public class OrderEvaluateRequestObject extends BaseRequestObject {

	/**
	 * Null until setParam runs.
	 */
	private OrderEvaluateRequestParam param;

	public OrderEvaluateRequestParam getParam() {
		return param;
	}

	public void setParam(OrderEvaluateRequestParam param) {
		this.param = param;
	}

}
