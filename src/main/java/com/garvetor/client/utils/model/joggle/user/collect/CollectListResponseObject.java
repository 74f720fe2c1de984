/*
 * Response wrapper for the favourites list. Unlike the other list wrappers here, its entries sit
 * in recordList rather than data, so the list is read from a key of that name.
 */
package com.garvetor.client.utils.model.joggle.user.collect;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/** 收藏列表返回对象 */
public class CollectListResponseObject extends BaseResponseObject {

    private List<CollectListResponseParam> recordList;

    public List<CollectListResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<CollectListResponseParam> recordList) {
        this.recordList = recordList;
    }
}
