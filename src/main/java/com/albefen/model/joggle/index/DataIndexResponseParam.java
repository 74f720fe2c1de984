/*
 * One dictionary entry that Gson fills from a JSON object with name and content fields; either one
 * stays null when its field is missing.
 */
package com.albefen.model.joggle.index;

import java.io.Serializable;

/** 字典项 */
public class DataIndexResponseParam implements Serializable {

    /** 字典键 */
    private String name;
    /** 字典值 */
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
