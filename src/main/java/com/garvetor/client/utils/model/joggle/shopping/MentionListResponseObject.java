/*
 * Response whose data is a list of MentionListResponseParam entries; the list reference is stored
 * as given and is null until set.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/**
 * 功能：自提点返回对象
 */
public class MentionListResponseObject extends BaseResponseObject {
    private List<MentionListResponseParam> data;

    public List<MentionListResponseParam> getData() {
        return data;
    }

    public void setData(List<MentionListResponseParam> data) {
        this.data = data;
    }
}
