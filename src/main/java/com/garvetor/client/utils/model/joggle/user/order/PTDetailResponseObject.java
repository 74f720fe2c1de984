/*
 * Response wrapper that holds a PTRecordResponse record and a separate list of PTUserResponse
 * members. The two fields are set independently, so the class does not keep them consistent with
 * each other.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/**
 * 团员
 * 
 */
@SuppressWarnings("serial")
public class PTDetailResponseObject extends BaseResponseObject {

	/**
	 * 拼团信息
	 */
	private PTRecordResponse record;

	/**
	 * 团员信息
	 */
	private List<PTUserResponse> userList;

	public PTRecordResponse getRecord() {
		return record;
	}

	/**
	 * Replaces only the record; userList is unaffected.
	 */
	public void setRecord(PTRecordResponse record) {
		this.record = record;
	}

	public List<PTUserResponse> getUserList() {
		return userList;
	}

	/**
	 * Keeps the given list reference without copying; null is accepted.
	 */
	public void setUserList(List<PTUserResponse> userList) {
		this.userList = userList;
	}

}
