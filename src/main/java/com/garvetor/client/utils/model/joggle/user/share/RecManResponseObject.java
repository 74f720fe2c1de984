/*
 * Response wrapper for invitation records: the shared base response plus a data list of invited
 * users, null until set.
 */
package com.garvetor.client.utils.model.joggle.user.share;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/** 邀请记录列表返回对象 */
public class RecManResponseObject extends BaseResponseObject {

    private List<RecManResponseParam> data;

    public List<RecManResponseParam> getData() {
        return data;
    }

    public void setData(List<RecManResponseParam> data) {
        this.data = data;
    }
}
