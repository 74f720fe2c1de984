/*
 * Request to place an assemble order, wrapping one AssembleOrderRequestParam in param over the
 * base request fields.
 */
package com.garvetor.client.utils.model.joggle.home.assemble;

import com.albefen.model.joggle.base.BaseRequestObject;

public class AssembleOrderRequestObject extends BaseRequestObject {

	private AssembleOrderRequestParam param;

	public AssembleOrderRequestParam getParam() {
		return param;
	}

	public void setParam(AssembleOrderRequestParam param) {
		this.param = param;
	}
}
