/*
 * Request wrapper that adds one CheckAddressRequestParam to the fields of BaseRequestObject, set
 * and read through setParam and getParam.
 */
package com.garvetor.client.utils.model.joggle.user.address;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 检查地址
 * 
 */
public class CheckAddressRequestObject extends BaseRequestObject {

	/**
	 * Null until setParam runs, and the setter does no check on the value.
	 */
	private CheckAddressRequestParam param;

	public CheckAddressRequestParam getParam() {
		return param;
	}

	public void setParam(CheckAddressRequestParam param) {
		this.param = param;
	}

}
