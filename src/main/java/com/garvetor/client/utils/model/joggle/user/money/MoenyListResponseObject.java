/*
 * Response wrapper for balance, points or commission records, holding a list of
 * MoenyListResponseParam in data next to the inherited base fields.
 */
package com.garvetor.client.utils.model.joggle.user.money;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/** 资金/积分记录列表返回对象 */
public class MoenyListResponseObject extends BaseResponseObject {

    private List<MoenyListResponseParam> data;

    public List<MoenyListResponseParam> getData() {
        return data;
    }

    public void setData(List<MoenyListResponseParam> data) {
        this.data = data;
    }
}
