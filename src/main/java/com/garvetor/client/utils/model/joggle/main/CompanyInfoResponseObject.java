/*
 * Response with two independent parts: a single CompanyInfoParam under company and a list of
 * CompanyInfoResponseParam entries under data.
 */
package com.garvetor.client.utils.model.joggle.main;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/**
 * 功能：获取用户的公司信息返回对象
 */
public class CompanyInfoResponseObject extends BaseResponseObject {
    private CompanyInfoParam company;
    /**
     * Separate from company; either may be null if only one setter was called.
     */
    private List<CompanyInfoResponseParam> data;

    public CompanyInfoParam getCompany() {
        return company;
    }

    public void setCompany(CompanyInfoParam company) {
        this.company = company;
    }

    public List<CompanyInfoResponseParam> getData() {
        return data;
    }

    public void setData(List<CompanyInfoResponseParam> data) {
        this.data = data;
    }
}
