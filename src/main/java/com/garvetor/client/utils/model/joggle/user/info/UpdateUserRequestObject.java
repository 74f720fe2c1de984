/*
 * Request wrapper that adds one UpdateUserRequestParam to the fields of BaseRequestObject.
 */
package com.garvetor.client.utils.model.joggle.user.info;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 更新用户
 * 
 */
public class UpdateUserRequestObject extends BaseRequestObject {

	/**
	 * Null until setParam runs.
	 */
	private UpdateUserRequestParam param;

	public UpdateUserRequestParam getParam() {
		return param;
	}

	public void setParam(UpdateUserRequestParam param) {
		this.param = param;
	}

}
