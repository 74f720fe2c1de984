/*
 * Serializable paging parameters: a 1-based page set in the constructor and a page size that
 * defaults to 10 rows. Neither setter checks its value.
 */
package com.albefen.model.joggle;

import java.io.Serializable;

/** 分页参数 */
public class PaginationBaseObject implements Serializable {

    /** 页码，从1开始 */
    private int page;
    /** 每页条数 */
    private int rows = 10;

    public PaginationBaseObject() {
        this.page = 1;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
