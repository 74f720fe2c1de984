/*
 * Event object carrying an int type; HttpTool posts one with type 8080 on EventBus.
 */
package com.albefen.model.joggle;

/** 首页事件 */
public class HomeEvent {

    private int type;

    public HomeEvent() {
    }

    public HomeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
