/*
 * Response for an assemble detail. Beside the base response fields it holds three independent
 * parts: one AssembleDetailResponseParam in data, a list of AssembleTeamModel in teamOrderList and
 * a list of FileUrl in fileList.
 */
package com.garvetor.client.utils.model.joggle.home.assemble;

import com.albefen.model.joggle.base.BaseResponseObject;
import com.garvetor.client.utils.model.joggle.home.goods.FileUrl;

import java.util.List;

public class AssembleDetailResponseObject extends BaseResponseObject {

	private AssembleDetailResponseParam data;

	private List<AssembleTeamModel> teamOrderList;// 正在拼团的订单集合

	/**
	 * FileUrl is imported from the home.goods package, so this list uses the same type as the
	 * goods models there.
	 */
	private List<FileUrl> fileList;

	public AssembleDetailResponseParam getData() {
		return data;
	}

	public void setData(AssembleDetailResponseParam data) {
		this.data = data;
	}

	public List<AssembleTeamModel> getTeamOrderList() {
		return teamOrderList;
	}

	public void setTeamOrderList(List<AssembleTeamModel> teamOrderList) {
		this.teamOrderList = teamOrderList;
	}

	public List<FileUrl> getFileList() {
		return fileList;
	}

	public void setFileList(List<FileUrl> fileList) {
		this.fileList = fileList;
	}
}
