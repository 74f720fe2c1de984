/*
 * Delivery rider for an order: a position as latitude and longitude doubles, plus real name and
 * phone strings. Unset coordinates default to 0.0, which is a valid point, so a zero pair alone
 * cannot signal that no position was sent.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import java.io.Serializable;

/** 配送骑手 */
public class RidersDO implements Serializable {

    private double lat;
    private double lon;
    private String truename;
    private String phone;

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

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
