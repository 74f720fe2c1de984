/*
 * Response whose data is a list of HotSearchResponseParam entries; the list reference is stored
 * and returned as is, and is null until set.
 */
package com.garvetor.client.utils.model.joggle.home.search;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/**
 * 功能：热词接口返回对象
 */
public class HotSearchResponseObject extends BaseResponseObject {
    private List<HotSearchResponseParam> data;

    public List<HotSearchResponseParam> getData() {
        return data;
    }

    public void setData(List<HotSearchResponseParam> data) {
        this.data = data;
    }
}
