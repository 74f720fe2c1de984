/*
 * Response wrapper for the FAQ list: the shared base response plus a data list of
 * question-and-answer entries, null until set.
 */
package com.garvetor.client.utils.model.joggle.user.setting;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/** 常见问题列表返回对象 */
public class ProblemListResponseObject extends BaseResponseObject {

    private List<ProblemListResponseParam> data;

    public List<ProblemListResponseParam> getData() {
        return data;
    }

    public void setData(List<ProblemListResponseParam> data) {
        this.data = data;
    }
}
