/*
 * Request wrapper that adds one EditOrderRequestParam to the fields of BaseRequestObject.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 编辑订单
 * 
 */
public class EditOrderRequestObject extends BaseRequestObject {

	/**
	 * Null until setParam runs.
	 */
	private EditOrderRequestParam param;

	public EditOrderRequestParam getParam() {
		return param;
	}

	public void setParam(EditOrderRequestParam param) {
		this.param = param;
	}

}
