/*
 * One rider review tied to an order by ordersid, with the review time, the rider name, two integer
 * scores and free text, all stored as received.
 */
package com.garvetor.client.utils.model.joggle.user.comment;

import java.io.Serializable;

/** 骑手评价 */
public class CommentListResponseParam implements Serializable {

    private String ordersid;
    /**
     * The review time is unparsed text.
     */
    private String createdate;
    private String riderName;
    /** 配送评分 */
    private int sendscore;
    /** 服务评分 */
    private int serverscore;
    private String content;

    public String getOrdersid() {
        return ordersid;
    }

    public void setOrdersid(String ordersid) {
        this.ordersid = ordersid;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getRiderName() {
        return riderName;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    /**
     * Both scores are primitive ints with no range check here, and a missing score reads 0 rather
     * than null, so 0 cannot be told from an absent rating.
     */
    public int getSendscore() {
        return sendscore;
    }

    public void setSendscore(int sendscore) {
        this.sendscore = sendscore;
    }

    public int getServerscore() {
        return serverscore;
    }

    public void setServerscore(int serverscore) {
        this.serverscore = serverscore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
