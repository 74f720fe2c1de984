/*
 * Dictionary query answer: the shared response fields plus recordList. Gson fills the list from
 * the JSON array of that name and leaves it null when the array is absent.
 */
package com.albefen.model.joggle.index;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/** 字典查询返回对象 */
public class DataIndexResponseObject extends BaseResponseObject {

    private List<DataIndexResponseParam> recordList;

    public List<DataIndexResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<DataIndexResponseParam> recordList) {
        this.recordList = recordList;
    }
}
