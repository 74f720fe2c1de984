/*
 * Describes one home-page category as three text fields: identifier, image address and name. The
 * class only stores them, and any field can be null.
 */
package com.garvetor.client.utils.model.joggle.home.classification;

import java.io.Serializable;

/** 首页分类 */
public class HomeClassResponseParam implements Serializable {

    /**
     * Identifier kept as text; the class never checks whether it is empty.
     */
    private String id;
    private String imgurl;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
