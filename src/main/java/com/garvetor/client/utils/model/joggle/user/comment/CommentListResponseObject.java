/*
 * Response wrapper for the rider-review list, adding one list of CommentListResponseParam entries
 * in data to the inherited base response fields.
 */
package com.garvetor.client.utils.model.joggle.user.comment;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/** 评价列表返回对象 */
public class CommentListResponseObject extends BaseResponseObject {

    private List<CommentListResponseParam> data;

    public List<CommentListResponseParam> getData() {
        return data;
    }

    public void setData(List<CommentListResponseParam> data) {
        this.data = data;
    }
}
