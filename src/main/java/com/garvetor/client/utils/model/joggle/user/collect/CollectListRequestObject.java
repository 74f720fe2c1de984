/*
 * Request wrapper whose only added field is a PaginationBaseObject for paging a collection list.
 */
package com.garvetor.client.utils.model.joggle.user.collect;

import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 收藏列表
 * 
 */
public class CollectListRequestObject extends BaseRequestObject {

	/**
	 * Null until setPagination runs; this class supplies no default page.
	 */
	private PaginationBaseObject pagination;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

}
