/*
 * One notice as the server returns it, a serializable bean of six string fields with plain getters
 * and setters that check nothing. A field missing from the response stays null, because none has
 * an initial value.
 */
package com.garvetor.client.utils.model.joggle.notice;

import java.io.Serializable;

/** 消息 */
public class NoticeListResponseParam implements Serializable {

    private String id;
    /** 0未读 */
    private String status;
    private String title;
    /**
     * The creation time is kept as the server's text and is never parsed here, so sorting or
     * comparing by time needs parsing first.
     */
    private String createdate;
    /** 关联订单标识 */
    private String objid;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status is a text code, where "0" marks unread per its note; compare it with equals, not ==.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getObjid() {
        return objid;
    }

    public void setObjid(String objid) {
        // Holds the linked order identifier as text, or null when the notice has none.
        this.objid = objid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
