/*
 * Response for home categories, holding a list of HomeClassResponseParam entries in data beside
 * the base response fields.
 */
package com.garvetor.client.utils.model.joggle.home.classification;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

public class HomeClassResponseObject extends BaseResponseObject {

    private List<HomeClassResponseParam> data;

    public List<HomeClassResponseParam> getData() {
        return data;
    }

    public void setData(List<HomeClassResponseParam> data) {
        this.data = data;
    }
}
