/*
 * Pairs a GoodsListRequestParam with a PaginationBaseObject on top of BaseRequestObject; the two
 * are set independently, and either stays null if its setter is never called.
 */
package com.garvetor.client.utils.model.joggle.home.goods;

import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 功能：商品列表请求对象
 */
public class GoodsListRequestObject extends BaseRequestObject {
    private GoodsListRequestParam param;
    /**
     * Paging sits beside param rather than inside it.
     */
    private PaginationBaseObject pagination;

    public GoodsListRequestParam getParam() {
        return param;
    }

    public void setParam(GoodsListRequestParam param) {
        this.param = param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

}
