/*
 * Request for an assemble detail, holding one AssembleDetailRequestParam in param in addition to
 * the base request fields.
 */
package com.garvetor.client.utils.model.joggle.home.assemble;

import com.albefen.model.joggle.base.BaseRequestObject;

public class AssembleDetailRequestObject extends BaseRequestObject {

	private AssembleDetailRequestParam param;

	public AssembleDetailRequestParam getParam() {
		return param;
	}

	public void setParam(AssembleDetailRequestParam param) {
		this.param = param;
	}

}
