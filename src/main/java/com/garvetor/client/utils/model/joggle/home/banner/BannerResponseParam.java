/*
 * Describes one carousel slide as a serializable bean of four text fields with plain accessors and
 * no checks.
 */
package com.garvetor.client.utils.model.joggle.home.banner;

import java.io.Serializable;

/** 轮播图 */
public class BannerResponseParam implements Serializable {

    private String imgurl;
    /** 背景色 */
    private String backgroundcolor;
    /** 跳转类型 */
    private String type;
    /** 跳转内容 */
    private String content;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    /**
     * Colour kept as raw text; nothing here validates its format.
     */
    public String getBackgroundcolor() {
        return backgroundcolor;
    }

    public void setBackgroundcolor(String backgroundcolor) {
        this.backgroundcolor = backgroundcolor;
    }

    /**
     * The field comments pair type with content, yet the class stores them separately and never
     * checks that they match.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns null when the response sent no content, so callers acting on a slide should check
     * it.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
