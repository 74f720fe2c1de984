/*
 * Request to change an order's state. It carries the order's recordId and a text status, plus
 * refund reason, explanation, images and amount for refund requests. The class checks nothing and
 * defines no status codes.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import java.io.Serializable;

/** 修改订单状态请求参数 */
public class EditOrderRequestParam implements Serializable {

    /** 订单标识 */
    private String recordId;
    /**
     * status is a text code, compared as text.
     */
    private String status;
    /** 退款原因 */
    private String backinfo;
    /** 退款说明 */
    private String info;
    /** 退款图片 */
    private String imgs;
    /** 退款金额（分） */
    private Long money;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBackinfo() {
        return backinfo;
    }

    public void setBackinfo(String backinfo) {
        this.backinfo = backinfo;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * All images share one string here, while EditOrderResponseParam returns them as a list, so
     * several images must be packed into a single value.
     */
    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    /**
     * A boxed Long, unlike the primitive longs elsewhere, so an unset amount stays null rather
     * than 0, and callers that unbox it must check for null first; 1250 means 12.50 yuan.
     */
    public Long getMoney() {
        return money;
    }

    public void setMoney(Long money) {
        this.money = money;
    }
}
