/*
 * One day of forecast: a date string, a Detail with the main weather group and its description,
 * and a Temperature range. Detail and Temperature are written as nested Parcelables, so a list of
 * Weather can move between screens intact. toJson gives a Gson text form of the same data.
 */
package com.allevia.clock.todo.module.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import app.util.BaseBean;

public class Weather extends BaseBean implements Parcelable {
    /**
     * 日期
     */
    private String date;
    /**
     * 天气描述
     */
    private Detail weather;
    /**
     * 气温
     */
    private Temperature temperature;

    public Weather() {
    }

    public Weather(Parcel in) {
        date = in.readString();
        // Order here mirrors writeToParcel: date, detail, temperature. readParcelable uses each
        // class loader to locate that class's CREATOR.
        weather = in.readParcelable(Detail.class.getClassLoader());
        temperature = in.readParcelable(Temperature.class.getClassLoader());
    }

    public static final Creator<Weather> CREATOR = new Creator<Weather>() {
        @Override
        public Weather createFromParcel(Parcel in) {
            return new Weather(in);
        }

        @Override
        public Weather[] newArray(int size) {
            return new Weather[size];
        }
    };

    public String getDate() {
        return date;
    }

    public Temperature getTemperature() {
        return temperature;
    }

    public Detail getWeather() {
        return weather;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTemperature(Temperature temperature) {
        this.temperature = temperature;
    }

    public void setWeather(Detail weather) {
        this.weather = weather;
    }

    /**
     * Gson skips static fields, so the CREATOR constants stay out of the output while the nested
     * detail and temperature are included.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        // writeParcelable records the class name before the contents, which readParcelable needs;
        // a null detail or temperature is written as null and read back as null.
        dest.writeParcelable(weather, flags);
        dest.writeParcelable(temperature, flags);
    }

    /**
     * The weather's main group (Clear, Clouds, Rain, ...) and its description.
     */
    public static class Detail extends BaseBean implements Parcelable {
        /**
         * WeatherMoreActivity uses this value both as an asset image name and to pick the
         * background.
         */
        private String main;
        private String description;

        public Detail() {
        }

        public Detail(Parcel in) {
            main = in.readString();
            description = in.readString();
        }

        public static final Creator<Detail> CREATOR = new Creator<Detail>() {
            @Override
            public Detail createFromParcel(Parcel in) {
                return new Detail(in);
            }

            @Override
            public Detail[] newArray(int size) {
                return new Detail[size];
            }
        };

        public String getMain() {
            return main;
        }

        public String getDescription() {
            return description;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(main);
            dest.writeString(description);
        }
    }
}
