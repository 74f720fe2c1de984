/*
 * Response for the classification list, adding to BaseResponseObject a data list of
 * ClassificationListResponseParam entries that stays null until set.
 */
package com.garvetor.client.utils.model.joggle.classification;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

public class ClassificationListResponseObject extends BaseResponseObject {

	private List<ClassificationListResponseParam> data;

	public List<ClassificationListResponseParam> getData() {
		return data;
	}

	public void setData(List<ClassificationListResponseParam> data) {
		this.data = data;
	}


}
