/*
 * A serializable category record with id, name and imgurl fields from the response. It also
 * carries a select flag for UI state, which defaults to false.
 */
package com.garvetor.client.utils.model.joggle.classification;

import java.io.Serializable;

/** 分类 */
public class ClassificationListResponseParam implements Serializable {

    private String id;
    private String name;
    private String imgurl;
    /** 界面选中状态 */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    /**
     * select sits beside the response fields but is set only through setSelect, so it starts false
     * on every new instance.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
