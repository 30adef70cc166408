/*
 * Gson mapping for a geolocation reply: an accuracy value plus a nested location whose lat and lng
 * stay as the strings received, unlike the numeric top-level LocationBean.
 */
package com.allevia.clock.todo.module.weather.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GeoLocate implements Serializable {

    @SerializedName("accuracy")
    private String accuracy;
    @SerializedName("location")
    private LocationBean location;


    public LocationBean getLocation() {
        return location;
    }

    public static class LocationBean implements Serializable{

        @SerializedName("lat")
        private String lat;
        @SerializedName("lng")
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
