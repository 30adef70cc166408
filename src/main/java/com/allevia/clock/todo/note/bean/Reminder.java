/*
 * Date-based reminder tied to a note by noteId, with a random UUID id given on construction. A
 * next trigger time is computed only for repeatType 1: local midnight on the given month and day,
 * moved to the next year if that date is not after today. The reminder is serialized both as Gson
 * JSON and as a Parcelable, and the Parcelable's write and read orders must match.
 */
package com.allevia.clock.todo.note.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.UUID;

import app.TimeConstants;

public class Reminder implements Parcelable{

    public String noteId;
    public String id;
    /**
     * month is passed straight to Calendar.MONTH, so it uses Calendar's zero-based months, where 2
     * means March.
     */
    public int month;
    public int dayOfMonth;
    public int repeatType;

    public Reminder() {
        this.id = UUID.randomUUID().toString();
    }

    public long getNextTriggerTime() {
        if(repeatType == 1) {
            // check target time
            Calendar target = Calendar.getInstance();
            target.set(Calendar.MONTH, month);
            target.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            target.set(Calendar.HOUR_OF_DAY, 0);
            target.set(Calendar.MINUTE, 0);
            target.set(Calendar.SECOND, 0);
            target.set(Calendar.MILLISECOND, 0);
            long targetTime = target.getTimeInMillis();

            Calendar base = Calendar.getInstance();
            base.set(Calendar.HOUR_OF_DAY, 0);
            base.set(Calendar.MINUTE, 0);
            base.set(Calendar.SECOND, 0);
            base.set(Calendar.MILLISECOND, 0);
            long baseTime = base.getTimeInMillis();

            Integer logLevel = TimeConstants.logLevel;
            // Both values are local midnights, so a date equal to today is not after the base and
            // rolls forward a year. If today is 5 March, month 2 with day 5 gives 5 March next
            // year, while day 6 gives tomorrow.
            if(targetTime > baseTime) {
                return targetTime;
            } else {
                // date not after today: move to the same date next year
                target.add(Calendar.YEAR, 1);
                return target.getTimeInMillis();
            }
        }
        // no next trigger
        return -1;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.month);
        dest.writeInt(this.dayOfMonth);
        dest.writeInt(this.repeatType);
        dest.writeString(this.noteId);
    }

    public Reminder(Parcel in) {
        this.id = in.readString();
        this.month = in.readInt();
        this.dayOfMonth = in.readInt();
        this.repeatType = in.readInt();
        this.noteId = in.readString();
    }

    public static final Creator<Reminder> CREATOR = new Creator<Reminder>() {
        @Override
        public Reminder createFromParcel(Parcel source) {
            return new Reminder(source);
        }

        @Override
        public Reminder[] newArray(int size) {
            return new Reminder[size];
        }
    };
}
