/*
 * Holds a company's opening hours, a fence identifier and a list of coordinate points. The hours
 * stay as raw text and are never parsed here. The points are LatLon beans kept in the order the
 * list holds them; the class doesn't check how many there are or whether they form a closed shape.
 */
package com.garvetor.client.utils.model.joggle.main;

import java.io.Serializable;
import java.util.List;

/** 公司信息 */
public class CompanyInfoParam implements Serializable {

    /** 营业开始时间 */
    private String starttime;
    /** 营业结束时间 */
    private String endtime;
    /** 电子围栏标识 */
    private String fenceid;
    /** 配送范围顶点 */
    private List<LatLon> list;

    /**
     * Kept as raw text; comparing it with the end time needs parsing by the caller.
     */
    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getFenceid() {
        return fenceid;
    }

    public void setFenceid(String fenceid) {
        this.fenceid = fenceid;
    }

    /**
     * Returns the stored list itself, so reordering it changes the stored point order; an omitted
     * list stays null.
     */
    public List<LatLon> getList() {
        return list;
    }

    public void setList(List<LatLon> list) {
        this.list = list;
    }
}
