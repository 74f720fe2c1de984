/*
 * Response wrapper for the notice list: it adds one list of NoticeListResponseParam entries, held
 * in data, to the inherited base response fields.
 */
package com.garvetor.client.utils.model.joggle.notice;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/** 消息列表返回对象 */
public class NoticeListResponseObject extends BaseResponseObject {

    private List<NoticeListResponseParam> data;

    public List<NoticeListResponseParam> getData() {
        return data;
    }

    public void setData(List<NoticeListResponseParam> data) {
        this.data = data;
    }
}
