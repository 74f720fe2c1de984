/*
 * Describes one district as an identifier and a name, both text. The bean holds no children and
 * runs no checks.
 */
package com.garvetor.client.utils.model.joggle.login.areas;

import java.io.Serializable;

/** 区县 */
public class AreaListResponseParam implements Serializable {

    /**
     * Identifier kept as text and never checked here.
     */
    private String id;
    private String name;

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
}
