/*
 * Request wrapper that pairs a MoenyListRequestParam filter with a PaginationBaseObject for paging
 * through a funds list. The two fields are independent and neither is checked when set.
 */
package com.garvetor.client.utils.model.joggle.user.money;

import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 资金流水
 * 
 */
public class MoenyListRequestObject extends BaseRequestObject {

	/**
	 * 请求参数
	 */
	private MoenyListRequestParam param;

	/**
	 * 分页
	 */
	private PaginationBaseObject pagination;

	public MoenyListRequestParam getParam() {
		return param;
	}

	/**
	 * Stores the reference as given; null is accepted.
	 */
	public void setParam(MoenyListRequestParam param) {
		this.param = param;
	}

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	/**
	 * Independent of param; either can be null while the other is set.
	 */
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

}
