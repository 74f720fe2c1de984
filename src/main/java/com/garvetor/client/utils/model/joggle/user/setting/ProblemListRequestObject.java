/*
 * Request wrapper for fetching the problem list; besides the inherited base request fields it
 * carries only paging data.
 */
package com.garvetor.client.utils.model.joggle.user.setting;

import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 问题列表请求对象
 */
public class ProblemListRequestObject extends BaseRequestObject {


    /**
     * Stays null until setPagination is called.
     */
    private PaginationBaseObject pagination;

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

}
