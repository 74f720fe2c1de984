/*
 * Response wrapper that adds a list of AddressListResponseParam entries, held in data, to what
 * BaseResponseObject carries.
 */
package com.garvetor.client.utils.model.joggle.user.address;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/**
 * 地址
 * 
 */
@SuppressWarnings("serial")
public class AddressListResponseObject extends BaseResponseObject {

	/**
	 * Starts as null, not as an empty list, until setData is called.
	 */
	private List<AddressListResponseParam> data;

	public List<AddressListResponseParam> getData() {
		return data;
	}

	/**
	 * Keeps the caller's list reference without copying, so later edits to that list show through
	 * getData; null is accepted.
	 */
	public void setData(List<AddressListResponseParam> data) {
		this.data = data;
	}

}
