/*
 * Banner request that wraps one BannerRequestParam in param on top of the base request fields.
 */
package com.garvetor.client.utils.model.joggle.home;

import com.albefen.model.joggle.base.BaseRequestObject;

public class BannerRequestObject extends BaseRequestObject {

	private BannerRequestParam param;

	public BannerRequestParam getParam() {
		return param;
	}

	public void setParam(BannerRequestParam param) {
		this.param = param;
	}
}
