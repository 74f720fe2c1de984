/*
 * One saved delivery address, with its contact, address text, area, label, default flag and
 * coordinates. Its fields match EditAddressRequestParam by name, except that the identifier is id
 * here and recordId there.
 */
package com.garvetor.client.utils.model.joggle.user.address;

import java.io.Serializable;

/** 收货地址 */
public class AddressListResponseParam implements Serializable {

    /**
     * When an address is copied into an edit request, this value goes to recordId and every other
     * field keeps its name.
     */
    private String id;
    /** 联系人 */
    private String linkname;
    /** 联系电话 */
    private String linkphone;
    private String addr;
    /** 区域 */
    private String areaname;
    /** 标签 */
    private String labelname;
    /** 1默认 */
    private String isdefault;
    /**
     * Longitude is named lng here, while the pickup-point beans use lon, so copying coordinates
     * between them needs the names mapped by hand. An absent value reads as 0.0.
     */
    private double lat;
    private double lng;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLinkname() {
        return linkname;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public String getLinkphone() {
        return linkphone;
    }

    public void setLinkphone(String linkphone) {
        this.linkphone = linkphone;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getLabelname() {
        return labelname;
    }

    public void setLabelname(String labelname) {
        this.labelname = labelname;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    /**
     * Returns the primitive value, never null, so a missing coordinate cannot be told from 0.0
     * here.
     */
    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
