/*
 * Carries one text type value for the home category request; it is null until set.
 */
package com.garvetor.client.utils.model.joggle.home.classification;

import java.io.Serializable;

/** 首页分类请求参数 */
public class HomeClassRequestParam implements Serializable {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
