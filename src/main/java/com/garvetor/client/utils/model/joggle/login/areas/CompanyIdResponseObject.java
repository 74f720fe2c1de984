/*
 * Response holding a single CompanyIdResponseParam as data rather than a list; data stays null
 * until setData stores a reference.
 */
package com.garvetor.client.utils.model.joggle.login.areas;

import com.albefen.model.joggle.base.BaseResponseObject;

/**
 * 功能：公司id返回对象
 */
public class CompanyIdResponseObject extends BaseResponseObject {
    private CompanyIdResponseParam data;

    public CompanyIdResponseParam getData() {
        return data;
    }

    public void setData(CompanyIdResponseParam data) {
        this.data = data;
    }
}
