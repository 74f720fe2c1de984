/*
 * An event object carrying an int type code. The no-argument constructor leaves the code at 0.
 */
package com.garvetor.client.utils.model;

/** 用户订单事件 */
public class UserOrderEvent {

    private int type;

    public UserOrderEvent() {
    }

    public UserOrderEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
