/*
 * Parcelable holder for one day's temperature range: a unit string plus highest and lowest values
 * kept as strings, nested inside Weather and carried with it through parcels.
 */
package com.allevia.clock.todo.module.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.BaseBean;

public class Temperature extends BaseBean implements Parcelable {
    /**
     * 计量单位
     */
    private String units;
    /**
     * 最高温度
     */
    private String highest;
    /**
     * 最低温度
     */
    private String lowest;

    public Temperature() {
    }

    /**
     * Reads units, highest, then lowest, in the same order writeToParcel writes them; the two must
     * change together or values land in the wrong fields.
     */
    public Temperature(Parcel in) {
        units = in.readString();
        highest = in.readString();
        lowest = in.readString();
    }

    /**
     * Weather's readParcelable finds this CREATOR by class name to rebuild the object.
     */
    public static final Creator<Temperature> CREATOR = new Creator<Temperature>() {
        @Override
        public Temperature createFromParcel(Parcel in) {
            return new Temperature(in);
        }

        @Override
        public Temperature[] newArray(int size) {
            return new Temperature[size];
        }
    };

    public String getHighest() {
        return highest;
    }

    public String getLowest() {
        return lowest;
    }

    public String getUnits() {
        return units;
    }

    public void setHighest(String highest) {
        this.highest = highest;
    }

    public void setLowest(String lowest) {
        this.lowest = lowest;
    }

    public void setUnits(String units) {
        this.units = units;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(units);
        dest.writeString(highest);
        dest.writeString(lowest);
    }
}
