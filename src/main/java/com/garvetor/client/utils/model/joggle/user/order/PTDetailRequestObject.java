/*
 * Request wrapper that adds one PTDetailRequestParam to the fields of BaseRequestObject.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 团员条件
 * 
 */
public class PTDetailRequestObject extends BaseRequestObject {

	/**
	 * Null until setParam runs.
	 */
	private PTDetailRequestParam param;

	public PTDetailRequestParam getParam() {
		return param;
	}

	public void setParam(PTDetailRequestParam param) {
		this.param = param;
	}

}
