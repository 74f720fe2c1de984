/*
 * Carries one text type value selecting which message list to fetch; it is null until set and is
 * not checked here.
 */
package com.garvetor.client.utils.model.joggle.notice;

import java.io.Serializable;

/** 消息列表请求参数 */
public class NoticeListRequestParam implements Serializable {

    /** 0系统消息 1订单消息 */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
