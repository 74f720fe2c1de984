/*
 * Response whose data is a list of ProvinceResponseParam entries; setData keeps the caller's list
 * reference, and getData returns it, or null before setting.
 */
package com.garvetor.client.utils.model.joggle.login.areas;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/**
 * 功能：省/市/区 接口的返回对象
 */
public class ProvinceResponseObject extends BaseResponseObject {
    private List<ProvinceResponseParam> data;

    public List<ProvinceResponseParam> getData() {
        return data;
    }

    public void setData(List<ProvinceResponseParam> data) {
        this.data = data;
    }
}
