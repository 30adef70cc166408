/*
 * A Parcelable value pairing a language's display name with its code, written to and read from a
 * Parcel in that order, whose equality rests on the code alone.
 */
package com.allevia.clock.todo.language.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Language implements Parcelable {
    public String name, code;

    public Language(Parcel parcel) {
        // Fields are read in the same order writeToParcel writes them, name then code; changing
        // one order without the other swaps the values.
        name = parcel.readString();
        code = parcel.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass())
            return false;
        if (this == o)
            return true;
        Language otherLang = (Language) o;
        // Codes compare ignoring case, so EN equals en; two distinct objects with a null or empty
        // code are never equal, although an object always equals itself.
        return (code != null && otherLang.code != null &&
                !code.isEmpty() && !otherLang.code.isEmpty()) &&
                code.equalsIgnoreCase(otherLang.code);

    }

    public static final Creator<Language> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new Language(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new Language[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(code);
    }
}
