/*
 * One pickup point, with its identifier, contact name and phone, address, distance in metres and
 * coordinates, all plain bean fields with no checks.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import java.io.Serializable;

/** 自提点 */
public class MentionListResponseParam implements Serializable {

    private String id;
    private String username;
    private String phone;
    private String addr;
    /** 距离(米) */
    private double distance;
    /**
     * Coordinates are primitive doubles, so a point sent without them reads as 0.0, which cannot
     * be told apart from a real zero.
     */
    private double lat;
    private double lon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * Returns metres as sent; to show kilometres divide by 1000, so 1530.0 becomes 1.53.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
