/*
 * Carries one text type value to select which carousel images to fetch; it is null until set.
 */
package com.garvetor.client.utils.model.joggle.home.banner;

import java.io.Serializable;

/** 轮播图请求参数 */
public class BannerRequestParam implements Serializable {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
