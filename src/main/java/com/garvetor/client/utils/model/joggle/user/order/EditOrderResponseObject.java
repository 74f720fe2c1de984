/*
 * Response wrapper that adds a single EditOrderResponseParam, held in data, to BaseResponseObject.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import com.albefen.model.joggle.base.BaseResponseObject;

/**
 * 编辑返回
 *
 */
@SuppressWarnings("serial")
public class EditOrderResponseObject extends BaseResponseObject {

	/**
	 * A single object rather than a list, and null until setData runs.
	 */
	private EditOrderResponseParam data;

	public EditOrderResponseParam getData() {
		return data;
	}

	public void setData(EditOrderResponseParam data) {
		this.data = data;
	}

}
