/*
 * Describes one province as the top of a three-level tree: the province holds cities, and each
 * city holds districts. Callers walk getCityList and then each city's getAreaList. An omitted list
 * at either level stays null, so each step needs a null check.
 */
package com.garvetor.client.utils.model.joggle.login.areas;

import java.io.Serializable;
import java.util.List;

/** 省份 */
public class ProvinceResponseParam implements Serializable {

    private String id;
    private String name;
    private List<CityListResponseParam> cityList;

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
     * Returns the stored list itself rather than a copy.
     */
    public List<CityListResponseParam> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListResponseParam> cityList) {
        this.cityList = cityList;
    }
}
