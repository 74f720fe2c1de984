/*
 * Wraps the company identifier returned for an area; it stays null if the response omits it.
 */
package com.garvetor.client.utils.model.joggle.login.areas;

import java.io.Serializable;

/** 区域所属公司 */
public class CompanyIdResponseParam implements Serializable {

    private String companyid;

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }
}
