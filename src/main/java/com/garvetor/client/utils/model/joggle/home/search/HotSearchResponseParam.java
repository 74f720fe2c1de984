/*
 * Wraps one search term as text; it is null until set.
 */
package com.garvetor.client.utils.model.joggle.home.search;

import java.io.Serializable;

/** 热门搜索词 */
public class HotSearchResponseParam implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
