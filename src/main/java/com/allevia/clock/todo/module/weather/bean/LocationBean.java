/*
 * Serializable latitude and longitude pair held as doubles, both 0.0 until their setters run.
 */
package com.allevia.clock.todo.module.weather.bean;

import java.io.Serializable;

public class LocationBean implements Serializable   {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
