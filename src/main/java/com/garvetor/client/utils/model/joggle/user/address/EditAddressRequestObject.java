/*
 * Request wrapper that adds one EditAddressRequestParam to the fields of BaseRequestObject, set
 * and read through setParam and getParam.
 */
package com.garvetor.client.utils.model.joggle.user.address;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 编辑地址
 * 
 */
public class EditAddressRequestObject extends BaseRequestObject {

	/**
	 * Null until setParam runs, and the setter accepts null.
	 */
	private EditAddressRequestParam param;

	public EditAddressRequestParam getParam() {
		return param;
	}

	public void setParam(EditAddressRequestParam param) {
		this.param = param;
	}

}
