/*
 * Holds one latitude/longitude pair exactly as given and never changes it; LocationUtil fills it
 * straight from an Android Location.
 */
package com.privivel.obrao.pay.utils;

/**
 * A position from LocationUtil, in WGS-84 degrees.
 */
public class LocationBean {

    private final double latitude;
    private final double longitude;

    public LocationBean(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
