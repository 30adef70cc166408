/*
 * Parcelable container for one city's name, its country and its list of daily Weather entries, so
 * the whole forecast can be put into an Intent or Bundle and rebuilt on the other side through
 * CREATOR.
 */
package com.allevia.clock.todo.module.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.util.BaseBean;

public class City extends BaseBean implements Parcelable {
    /**
     * 城市
     */
    private String city;
    /**
     * 国家
     */
    private String country;
    /**
     * 天气信息
     */
    private List<Weather> weathers;
    public City() {
    }
    /**
     * Reads the fields in the exact order writeToParcel writes them: city, country, then weathers.
     * Changing one side without the other shifts every later value.
     */
    public City(Parcel in) {
        city = in.readString();
        country = in.readString();
        // Weather's class loader lets the parcel rebuild each list element as a Weather.
        weathers = in.readArrayList(Weather.class.getClassLoader());
    }
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public List<Weather> getWeathers() {
        return weathers;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setWeathers(List<Weather> weathers) {
        this.weathers = weathers;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(country);
        dest.writeList(weathers);
    }
}
