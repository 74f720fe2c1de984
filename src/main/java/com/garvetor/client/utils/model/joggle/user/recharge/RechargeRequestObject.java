/*
 * Request wrapper that adds one RechargeRequestParam to the fields of BaseRequestObject.
 */
package com.garvetor.client.utils.model.joggle.user.recharge;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 充值和订阅
 * 
 */
public class RechargeRequestObject extends BaseRequestObject {

	/**
	 * Null until setParam runs, and the setter does no check.
	 */
	private RechargeRequestParam param;

	public RechargeRequestParam getParam() {
		return param;
	}

	public void setParam(RechargeRequestParam param) {
		this.param = param;
	}

}
