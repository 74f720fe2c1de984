/*
 * Request body for the invitation record list, carrying a single range selector as a string.
 */
package com.garvetor.client.utils.model.joggle.user.share;

import java.io.Serializable;

/** 邀请记录请求参数 */
public class RecManRequestParam implements Serializable {

    /** 0全部 1上月 */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
