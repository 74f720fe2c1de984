/*
 * Paged list request for assemble items. Instead of a param object, it carries a
 * PaginationBaseObject alongside the base request fields.
 */
package com.garvetor.client.utils.model.joggle.home.assemble;

import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 首页列表请求参数封装
 */
public class AssembleListRequestObject extends BaseRequestObject {

	private PaginationBaseObject pagination;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
}
