/*
 * A Parcelable theme record. Two themes are equal when their names match, ignoring case. The
 * fields are written to and read back from a Parcel in one fixed order.
 */
package com.allevia.clock.todo.theme.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 主题
 *
 */
public class Theme implements Parcelable {

    /**
     * This is the only field that equals compares.
     */
    public String name; // 主题名称，唯一主键
    public int primaryColor;
    public int accentColor;
    public int backgroundRes;       //背景图
    public String previewUrl;   //主题封面
    public int sortOrder;       //排序

    //=====================================================

    public String fontName; // 默认为null
    public boolean selected;    //选中状态

    public Theme() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Changing the order in one
     * place but not the other would scramble the values.
     */
    public Theme(Parcel in) {
        name = in.readString();
        primaryColor = in.readInt();
        accentColor = in.readInt();
        backgroundRes = in.readInt();
        previewUrl = in.readString();
        sortOrder = in.readInt();
        fontName = in.readString();
        selected = in.readByte() != 0;
    }

    /**
     * Parcelable requires this creator so Android can rebuild instances and arrays from a Parcel.
     */
    public static final Creator<Theme> CREATOR = new Creator<Theme>() {
        @Override
        public Theme createFromParcel(Parcel in) {
            return new Theme(in);
        }

        @Override
        public Theme[] newArray(int size) {
            return new Theme[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The exact class comparison means a subclass instance is never equal to a Theme.
        if (obj == null || !getClass().equals(obj.getClass())) {
            return false;
        }

        // The same instance is equal even when its name is null or empty, because this check comes
        // before the name test.
        if(this == obj) {
            return true;
        }

        Theme theme = (Theme) obj;
        // Two distinct themes with null or empty names are never equal. "Dark" and "dark" are
        // equal.
        if(name == null || theme.name == null || name.isEmpty() || theme.name.isEmpty()) {
            return false;
        }
        return name.equalsIgnoreCase(theme.name);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeInt(primaryColor);
        parcel.writeInt(accentColor);
        parcel.writeInt(backgroundRes);
        parcel.writeString(previewUrl);
        parcel.writeInt(sortOrder);
        parcel.writeString(fontName);
        // The boolean is stored as a byte, 1 or 0, and the constructor reads any nonzero value
        // back as true.
        parcel.writeByte((byte) (selected ? 1 : 0));
    }
}
