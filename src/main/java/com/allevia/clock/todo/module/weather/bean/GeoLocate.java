package com.allevia.clock.todo.module.weather.bean;

import java.io.Serializable;

import m.i.d.p.b;

public class GeoLocate implements Serializable {

    @b("accuracy")
    private String accuracy;
    @b("location")
    private LocationBean location;


    public LocationBean getLocation() {
        return location;
    }

    /**
     * This nested class keeps lat and lng as strings, unlike the package's own LocationBean, which
     * uses doubles.
     */
    public static class LocationBean implements Serializable{

        @b("lat")
        private String lat;
        @b("lng")
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
