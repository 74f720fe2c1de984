/*
 * Banner response that carries a list of BannerResponseParam entries in data alongside the base
 * response fields.
 */
package com.garvetor.client.utils.model.joggle.home;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

public class BannerResponseObject extends BaseResponseObject {

	private List<BannerResponseParam> data;

	public List<BannerResponseParam> getData() {
		return data;
	}

	public void setData(List<BannerResponseParam> data) {
		this.data = data;
	}
}
