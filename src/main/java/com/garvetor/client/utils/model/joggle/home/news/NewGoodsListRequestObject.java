/*
 * Carries only a PaginationBaseObject beyond BaseRequestObject, with no separate filter param;
 * pagination is null until setPagination stores a reference.
 */
package com.garvetor.client.utils.model.joggle.home.news;

import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 功能：新品列表请求对象
 */
public class NewGoodsListRequestObject extends BaseRequestObject {
    private PaginationBaseObject pagination;

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }
}
