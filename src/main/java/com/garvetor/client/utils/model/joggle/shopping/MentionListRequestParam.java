/*
 * Request for the pickup-point list, carrying the caller's position as two primitive doubles, so
 * an unset coordinate is 0.0 rather than null.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import java.io.Serializable;

/** 自提点列表请求参数 */
public class MentionListRequestParam implements Serializable {

    private double lat;
    private double lon;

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
