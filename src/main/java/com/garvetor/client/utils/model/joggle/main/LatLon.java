/*
 * Holds one coordinate as two doubles. An unset point reads as 0.0, 0.0, which can't be told apart
 * from a real point at that position.
 */
package com.garvetor.client.utils.model.joggle.main;

import java.io.Serializable;

/** 经纬度点 */
public class LatLon implements Serializable {

    private double lat;
    private double lon;

    /**
     * Latitude and longitude are separate fields, so callers must not swap them.
     */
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
