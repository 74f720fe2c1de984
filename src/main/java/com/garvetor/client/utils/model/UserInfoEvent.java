/*
 * An event object carrying an int type code. The no-argument constructor leaves the code at 0.
 */
package com.garvetor.client.utils.model;

/** 用户信息事件 */
public class UserInfoEvent {

    private int type;

    public UserInfoEvent() {
    }

    public UserInfoEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
