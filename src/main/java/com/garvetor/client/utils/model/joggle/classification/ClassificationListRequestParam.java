/*
 * A serializable request body with a single parentid field for a category-list call. It stays null
 * until set.
 */
package com.garvetor.client.utils.model.joggle.classification;

import java.io.Serializable;

/** 分类列表请求参数 */
public class ClassificationListRequestParam implements Serializable {

    /** 上级分类标识 */
    private String parentid;

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }
}
