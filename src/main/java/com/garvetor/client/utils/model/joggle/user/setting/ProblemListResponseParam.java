/*
 * One FAQ entry pairing question text with answer text; both are plain strings, and no formatting
 * or ordering is applied here.
 */
package com.garvetor.client.utils.model.joggle.user.setting;

import java.io.Serializable;

/** 常见问题 */
public class ProblemListResponseParam implements Serializable {

    /** 问题 */
    private String content;
    /** 解答 */
    private String reply;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
