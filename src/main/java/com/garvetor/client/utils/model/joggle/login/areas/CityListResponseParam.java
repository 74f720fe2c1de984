/*
 * Describes one city as an identifier, a name and a nested list of district beans. The province
 * bean holds a list of these, giving a three-level tree. An omitted district list stays null, not
 * empty.
 */
package com.garvetor.client.utils.model.joggle.login.areas;

import java.io.Serializable;
import java.util.List;

/** 城市 */
public class CityListResponseParam implements Serializable {

    private String id;
    private String name;
    private List<AreaListResponseParam> areaList;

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

    /**
     * Returns the stored list itself, so a caller's changes affect this city.
     */
    public List<AreaListResponseParam> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaListResponseParam> areaList) {
        this.areaList = areaList;
    }
}
