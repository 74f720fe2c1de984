/*
 * Wraps a single image address as text; it is null until set.
 */
package com.garvetor.client.utils.model.joggle.home.goods;

import java.io.Serializable;

/** 商品图片 */
public class FileUrl implements Serializable {

    private String fileurl;

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }
}
