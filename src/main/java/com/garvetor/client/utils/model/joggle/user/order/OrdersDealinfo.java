/*
 * One entry in an order's track: a creation date kept as an unparsed string and a text line
 * describing that step.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import java.io.Serializable;

/** 订单轨迹 */
public class OrdersDealinfo implements Serializable {

    private String createdate;
    private String info;

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
