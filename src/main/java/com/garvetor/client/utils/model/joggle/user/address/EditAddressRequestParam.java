/*
 * Request body for editing an address: recordId names the stored address, and the other fields
 * carry its new contact, text, area, label, default flag and coordinates, matching
 * AddressListResponseParam by name.
 */
package com.garvetor.client.utils.model.joggle.user.address;

import java.io.Serializable;

/** 编辑地址请求参数 */
public class EditAddressRequestParam implements Serializable {

    private String recordId;
    /**
     * The default flag is text, following AddressListResponseParam, where "1" marks the default.
     */
    private String isdefault;
    private String addr;
    private String linkname;
    private String linkphone;
    private String areaname;
    private String labelname;
    /**
     * lat and lng are primitives, so an unset coordinate holds 0.0 and cannot be told apart from a
     * real position at zero.
     */
    private double lat;
    private double lng;

    public String getRecordId() {
        return recordId;
    }

    /**
     * Takes the id value of an AddressListResponseParam entry when editing that address.
     */
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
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

    public double getLat() {
        return lat;
    }

    /**
     * Coordinates are stored as given, with no range check on latitude or longitude.
     */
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
