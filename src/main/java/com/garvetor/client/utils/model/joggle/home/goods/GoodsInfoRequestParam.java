/*
 * Carries the identifier of one goods item whose detail is requested; it is null until set and is
 * not checked here.
 */
package com.garvetor.client.utils.model.joggle.home.goods;

import java.io.Serializable;

/** 商品详情请求参数 */
public class GoodsInfoRequestParam implements Serializable {

    /** 商品标识 */
    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
