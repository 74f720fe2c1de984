/*
 * Request wrapper for listing recommended new members, pairing a query param with paging data on
 * top of the inherited base request fields.
 */
package com.garvetor.client.utils.model.joggle.user.share;

import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 推荐的新成员请求对象
 */
public class RecManRequestObject extends BaseRequestObject {


    private RecManRequestParam param;
    /**
     * Set independently of param; either stays null if its setter is never called.
     */
    private PaginationBaseObject pagination;


    public RecManRequestParam getParam() {
        return param;
    }

    public void setParam(RecManRequestParam param) {
        this.param = param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }
}
