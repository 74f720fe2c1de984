/*
 * Pairs a NoticeListRequestParam with a PaginationBaseObject on top of BaseRequestObject, the same
 * shape as the goods list request; each field is set on its own and defaults to null.
 */
package com.garvetor.client.utils.model.joggle.notice;

import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 功能：公告列表请求对象
 */
public class NoticeListRequestObject extends BaseRequestObject {
    private NoticeListRequestParam param;
    private PaginationBaseObject pagination;

    public NoticeListRequestParam getParam() {
        return param;
    }

    public void setParam(NoticeListRequestParam param) {
        this.param = param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

}
