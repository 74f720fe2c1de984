/*
 * A serializable option holding a name and a selected flag, which starts out false.
 */
package com.garvetor.client.utils.model;

import java.io.Serializable;

/** 充值金额选项 */
public class ClassificationModel implements Serializable {

    /** 金额(元) */
    private String name;
    /** 是否选中 */
    private boolean select;

    public ClassificationModel() {
    }

    public ClassificationModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Plain state: nothing here clears the other options when one is selected.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
