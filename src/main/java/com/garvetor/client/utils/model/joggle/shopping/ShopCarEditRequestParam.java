/*
 * Request to change a cart item's quantity: recordId names the cart record, and type is a text
 * code that picks increase or decrease.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import java.io.Serializable;

/** 购物车数量修改请求参数 */
public class ShopCarEditRequestParam implements Serializable {

    /** 购物车记录标识 */
    private String recordId;
    /** 0加 1减 */
    private String type;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getType() {
        return type;
    }

    /**
     * The code is text, so pass "0" or "1" as strings.
     */
    public void setType(String type) {
        this.type = type;
    }
}
