/*
 * Models an alarm and computes its ring times. nextTime walks forward day by day at the alarm's
 * hour and minute from a start instant, and matches decides for each day whether the repeat rule
 * allows it. The three public time getters differ only in where the walk starts and whether the
 * rule applies. The same fields are written to a Parcel in a fixed order and to JSON through Gson.
 */
package com.allevia.clock.todo.alarm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.UUID;

/**
 * An alarm as stored (JSON) and passed between components (Parcelable). repeatWeeks holds either
 * one code (11 none, 12 daily, 13 weekly, 14 monthly, 15 yearly, 16 Monday to Friday, 100 + N every
 * N days) or Calendar.DAY_OF_WEEK values; weekly, monthly, yearly and every-N-days count from the
 * alarm's date (year, month from 0, day).
 */
public class Alarm implements Parcelable {
    /**
     * Milliseconds in one day. It is used both to shift start instants back and to count whole
     * days between dates in matches.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * The no-arg constructor assigns a random UUID; the Parcel constructor and setId replace it.
     */
    private String id;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private String name;
    /**
     * A value of 1 marks a repeating alarm. getStartTime applies the rule only when this is 1 and
     * repeatWeeks is not empty.
     */
    private int repeat;
    private ArrayList<Integer> repeatWeeks;
    private int ringtone;
    private int sound;
    private int soundType;
    private String soundName;
    private String soundPath;
    private int soundVolume;
    private int vibrate;
    private int snooze;
    private int snoozeBy;
    private long snoozeDuration;
    private int dismissBy;
    private long lastStartTime;
    private int opened;
    private int from;

    public Alarm() {
        id = UUID.randomUUID().toString();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field in
     * one method but not the other shifts every later value.
     */
    protected Alarm(Parcel in) {
        id = in.readString();
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
        hour = in.readInt();
        minute = in.readInt();
        name = in.readString();
        repeat = in.readInt();
        // The list travels as a Serializable, so a null list comes back null. The cast assumes the
        // writer stored an ArrayList.
        repeatWeeks = (ArrayList<Integer>) in.readSerializable();
        ringtone = in.readInt();
        sound = in.readInt();
        soundType = in.readInt();
        soundName = in.readString();
        soundPath = in.readString();
        soundVolume = in.readInt();
        vibrate = in.readInt();
        snooze = in.readInt();
        snoozeBy = in.readInt();
        snoozeDuration = in.readLong();
        dismissBy = in.readInt();
        lastStartTime = in.readLong();
        opened = in.readInt();
        from = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeString(name);
        dest.writeInt(repeat);
        dest.writeSerializable(repeatWeeks);
        dest.writeInt(ringtone);
        dest.writeInt(sound);
        dest.writeInt(soundType);
        dest.writeString(soundName);
        dest.writeString(soundPath);
        dest.writeInt(soundVolume);
        dest.writeInt(vibrate);
        dest.writeInt(snooze);
        dest.writeInt(snoozeBy);
        dest.writeLong(snoozeDuration);
        dest.writeInt(dismissBy);
        dest.writeLong(lastStartTime);
        dest.writeInt(opened);
        dest.writeInt(from);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Alarm> CREATOR = new Creator<Alarm>() {
        @Override
        public Alarm createFromParcel(Parcel in) {
            return new Alarm(in);
        }

        @Override
        public Alarm[] newArray(int size) {
            return new Alarm[size];
        }
    };

    public String toJson() {
        // Gson writes the instance fields by reflection; by default it skips static fields such as
        // DAY and CREATOR.
        return new Gson().toJson(this);
    }

    /** The next ring time after now. */
    public long getStartTime() {
        // Without the rule any day qualifies, so a one-shot alarm rings at the first hour:minute
        // after now, today or tomorrow. A repeating alarm with an empty list behaves the same way.
        return nextTime(System.currentTimeMillis(), isRepeat() && hasRepeatWeeks());
    }

    /** The repeat rule's ring time due now, or the next one if none fell in the last 3 minutes. */
    public long getRepeatStartTimeNew() {
        // Starting 3 minutes back lets an alarm that just fired find its own time again. For a
        // daily 07:00 alarm, at 07:01 the walk starts at 06:58 and returns today's 07:00; at 07:04
        // it starts at 07:01 and returns tomorrow's.
        return nextTime(System.currentTimeMillis() - 3 * 60 * 1000L, true);
    }

    /** The last time of day hour:minute at or before now: when a one-shot alarm was due. */
    public long getNoRepeatStartTimeNew() {
        // Example: at 08:00, a 07:00 alarm gives today's 07:00, while a 09:00 alarm gives
        // yesterday's 09:00, because that is the first such time after yesterday 08:00.
        return nextTime(System.currentTimeMillis() - DAY, false);
    }

    private long nextTime(long after, boolean byRule) {
        // Calendar.getInstance uses the default time zone, so hour and minute are local wall-clock
        // time. Adding a day keeps that time across daylight saving changes.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(after);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The anchor keeps the start day's time of day but takes the alarm's stored date when year
        // is set. With year 0 the anchor is the start day itself, and the weekly, monthly, yearly
        // and every-N-days rules count from it.
        Calendar anchor = (Calendar) c.clone();
        if (year > 0) {
            anchor.set(year, month, day);
        }
        // 3000 days is a little over eight years, which still reaches the next 29 February for a
        // yearly alarm on that date. If no day matches in that span, the result is -1.
        for (int i = 0; i < 3000; i++) {
            // The comparison is strict, so a time equal to the start instant is skipped.
            if (c.getTimeInMillis() > after && (!byRule || matches(c, anchor))) {
                return c.getTimeInMillis();
            }
            // Adding to DAY_OF_MONTH rolls over into the next month and year as needed.
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return -1;
    }

    private boolean matches(Calendar c, Calendar anchor) {
        if (!hasRepeatWeeks()) {
            return true;
        }
        // Only the first element is read as a code. A list of weekday values (1 to 7) falls
        // through to the default case, where the whole list is searched.
        int code = repeatWeeks.get(0);
        int weekDay = c.get(Calendar.DAY_OF_WEEK);
        if (code > 100) {
            // Rounding the millisecond gap absorbs the hour lost or gained at a daylight saving
            // change. For code 103 anchored on the 1st, the 4th gives 3 days, and floorMod(3, 3)
            // is 0, so it rings; the 5th does not. floorMod also keeps days before the anchor on
            // the same cycle.
            long days = Math.round((c.getTimeInMillis() - anchor.getTimeInMillis()) / (double) DAY);
            return Math.floorMod(days, code - 100) == 0;
        }
        switch (code) {
            case 11:
            case 12:
                return true;
            case 13:
                return weekDay == anchor.get(Calendar.DAY_OF_WEEK);
            case 14:
                // A monthly alarm anchored on the 31st matches only months that have a 31st day.
                return c.get(Calendar.DAY_OF_MONTH) == anchor.get(Calendar.DAY_OF_MONTH);
            case 15:
                return c.get(Calendar.MONTH) == anchor.get(Calendar.MONTH)
                        && c.get(Calendar.DAY_OF_MONTH) == anchor.get(Calendar.DAY_OF_MONTH);
            case 16:
                return weekDay != Calendar.SATURDAY && weekDay != Calendar.SUNDAY;
            default:
                return repeatWeeks.contains(weekDay);
        }
    }

    /** Sorts by time of day. */
    public static class AlarmComparator implements Comparator<Alarm> {
        @Override
        public int compare(Alarm a, Alarm b) {
            // Compares minutes since midnight: 07:30 is 450, so it sorts before 08:00 at 480. The
            // date and repeat rule play no part.
            return Integer.compare(a.hour * 60 + a.minute, b.hour * 60 + b.minute);
        }
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getMinute() { return minute; }
    public void setMinute(int minute) { this.minute = minute; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getRepeat() { return repeat; }
    public void setRepeat(int repeat) { this.repeat = repeat; }
    /**
     * Each flag is stored as an int, and only the value 1 reads as on.
     */
    public boolean isRepeat() { return repeat == 1; }
    public ArrayList<Integer> getRepeatWeeks() { return repeatWeeks; }
    public void setRepeatWeeks(ArrayList<Integer> repeatWeeks) { this.repeatWeeks = repeatWeeks; }
    public boolean hasRepeatWeeks() { return repeatWeeks != null && !repeatWeeks.isEmpty(); }
    public int getRingtone() { return ringtone; }
    public void setRingtone(int ringtone) { this.ringtone = ringtone; }
    public int getSound() { return sound; }
    public void setSound(int sound) { this.sound = sound; }
    public boolean isSound() { return sound == 1; }
    public int getSoundType() { return soundType; }
    public void setSoundType(int soundType) { this.soundType = soundType; }
    public String getSoundName() { return soundName; }
    public void setSoundName(String soundName) { this.soundName = soundName; }
    public String getSoundPath() { return soundPath; }
    public void setSoundPath(String soundPath) { this.soundPath = soundPath; }
    public int getSoundVolume() { return soundVolume; }
    public void setSoundVolume(int soundVolume) { this.soundVolume = soundVolume; }
    public int getVibrate() { return vibrate; }
    public void setVibrate(int vibrate) { this.vibrate = vibrate; }
    public boolean isVibrate() { return vibrate == 1; }
    public int getSnooze() { return snooze; }
    public void setSnooze(int snooze) { this.snooze = snooze; }
    public boolean isSnooze() { return snooze == 1; }
    public int getSnoozeBy() { return snoozeBy; }
    public void setSnoozeBy(int snoozeBy) { this.snoozeBy = snoozeBy; }
    public long getSnoozeDuration() { return snoozeDuration; }
    public void setSnoozeDuration(long snoozeDuration) { this.snoozeDuration = snoozeDuration; }
    public int getDismissBy() { return dismissBy; }
    public void setDismissBy(int dismissBy) { this.dismissBy = dismissBy; }
    public long getLastStartTime() { return lastStartTime; }
    public void setLastStartTime(long lastStartTime) { this.lastStartTime = lastStartTime; }
    public boolean isOpened() { return opened == 1; }
    public void setOpened(int opened) { this.opened = opened; }
    /**
     * The boolean overload stores 1 or 0, so the int form that JSON and parcels carry stays
     * consistent.
     */
    public void setOpened(boolean opened) { this.opened = opened ? 1 : 0; }
    public void setFrom(int from) { this.from = from; }
    /** True for the copy scheduled by a snooze (from = 1). */
    public boolean fromSnooze() { return from == 1; }
}
