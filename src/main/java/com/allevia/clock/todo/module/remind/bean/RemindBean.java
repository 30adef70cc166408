/*
 * Holds one reminder: type, title, content, date, alarm times, repeat rule, ringtone and display
 * settings. It moves between screens as a Parcelable and can be turned into JSON with Gson. Its
 * date helpers compare the stored year, month (1-based) and day with today's date. The time
 * helpers read "HH:mm" strings in times as times of the current day. getNearestTime relies on
 * hasFutureTime and getNearestTimeIndex to choose which entry to return.
 */
package com.allevia.clock.todo.module.remind.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;

import app.ui.util.AppUtils;

/**
 * description: 闹钟提醒
 */
public class RemindBean implements Parcelable {
    public long timestamp;
    public long updateTime;
    public String remindKey;
    /** 提醒类型 */
    public int type;
    /** 标题 */
    public String title;
    /** 内容 */
    public String content;
    /** 提醒日期-年 */
    public int year;
    /** 提醒日期-月 */
    public int month;
    /** 提醒日期-日 */
    public int day;

    /** 是否设置了提醒时间 */
    public int timeEnabled;
    /**
     * Each entry is expected as "HH:mm". Entries without a colon are skipped by the time helpers,
     * and other malformed numbers make Integer.parseInt throw.
     */
    public ArrayList<String> times;

    /** 是否设置了重复 */
    public int repeatEnabled;
    /** 重复的日期集合 */
    public ArrayList<Integer> repeatDays;
    /** 是否设置了铃声 */
    public int ringtoneOn;

    public String ringtone;
    /** 铃声名称 */
    public String ringtoneName;
    /** 铃声时长 */
    public int duration;
    public int sound;
    public int vibrate;
    public int snoozeMinutes;
    public int snoozeCount;

    /**
     * Index into ColorAdapter.colors, used by the detail screen for custom reminders.
     */
    public int colorIndex;

    /** 1:全屏 2:顶部 3:通知栏 */
    public int popupType;

    public RemindBean() {

    }

    public boolean isToday() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 matches the 1-based month stored in this bean.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        return year == currentYear && month == currentMonth && day == currentDay;
    }

    /**
     * Unlike isToday, this lets AppUtils.matchesRepeatRule decide whether today falls on the
     * stored date or one of its repeats.
     */
    public boolean isRemindToday() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        return AppUtils.matchesRepeatRule(currentYear, currentMonth, currentDay, year, month, day, repeatDays);
    }

    /**
     * True only for a non-null, non-empty list. It does not look at repeatEnabled.
     */
    public boolean hasRepeat() {
        return repeatDays != null && repeatDays.size() > 0;
    }

    /**
     * Builds each time on today's date with seconds zeroed and returns true at the first one later
     * than now. For example, at 14:00 with ["09:00", "18:30"], 18:30 today is later, so the result
     * is true.
     */
    public boolean hasFutureTime() {
        long nowMillis = System.currentTimeMillis();
        if (times == null || times.size() <= 0) {
            return false;
        } else {
            for (int i = 0; i < times.size(); i++) {
                String timeStr = times.get(i);
                if (!timeStr.contains(":")) {
                    continue;
                }
                String[] parts = timeStr.split(":");
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                if (calendar.getTimeInMillis() > nowMillis) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * If any time is still ahead today, it returns the soonest such entry. Otherwise it returns
     * the entry closest to today's midnight, which is the earliest time of day. It returns "" when
     * times is empty or the first entry has no colon.
     */
    public String getNearestTime() {
        String minTime = "";
        if (hasFutureTime()) {
            if (times != null && times.size() > 0) {
                int minIndex = getNearestTimeIndex();
                minTime = times.get(minIndex);
            }
        } else {
            if (times != null && times.size() > 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long currentMillis = calendar.getTimeInMillis();
                // 遍历所有时间，找出离今天零点最近的那个
                if (times.get(0).contains(":")) {
                    String[] parts = times.get(0).split(":");
                    calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
                    calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // This seeds the minimum with the first entry's distance from midnight. The
                    // loop below also checks index 0 again.
                    long alarmMillis = Math.abs(currentMillis - calendar.getTimeInMillis());
                    long minDiff = alarmMillis;
                    int minIndex = 0;
                    for (int i = 0; i < times.size(); i++) {
                        String timeStr = times.get(i);
                        if (!timeStr.contains(":")) {
                            continue;
                        }
                        parts = timeStr.split(":");
                        Calendar alarmCal = Calendar.getInstance();
                        alarmCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
                        alarmCal.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
                        alarmCal.set(Calendar.SECOND, 0);
                        alarmCal.set(Calendar.MILLISECOND, 0);
                        alarmMillis = alarmCal.getTimeInMillis();
                        long diff = Math.abs(currentMillis - alarmMillis);
                        // Using <= means a later entry with the same distance wins. For example,
                        // with all times past, ["08:00", "07:15"] gives "07:15".
                        if (diff <= minDiff) {
                            minDiff = diff;
                            minIndex = i;
                        }
                    }
                    minTime = times.get(minIndex);
                }
            }
        }
        return minTime;
    }

    /**
     * Returns the index of the soonest time still ahead today, or 0 when there is none or the
     * first entry has no colon.
     */
    public final int getNearestTimeIndex() {
        int minIndex = 0;
        if (times != null && times.size() > 0 && hasFutureTime()) {
            if (times.get(0).contains(":")) {
                long nowMillis = System.currentTimeMillis();
                String timeStr = times.get(0);
                String[] parts = timeStr.split(":");
                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
                calendar1.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
                calendar1.set(Calendar.SECOND, 0);
                calendar1.set(Calendar.MILLISECOND, 0);
                long minMillis = calendar1.getTimeInMillis();
                // This seed can be negative when the first time has already passed. The loop then
                // replaces it with the first positive difference it meets.
                long minDiff = minMillis - nowMillis;
                for (int i = 0; i < times.size(); i++) {
                    timeStr = times.get(i);
                    if (!timeStr.contains(":")) {
                        continue;
                    }
                    parts = timeStr.split(":");
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
                    calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    long diff = calendar.getTimeInMillis() - nowMillis;
                    // Example at 14:00 with ["09:00", "18:30", "16:00"]. The seed is −5h. 18:30
                    // (+4.5h) replaces it because the seed is ≤ 0, and 16:00 (+2h) is smaller, so
                    // the result is index 2.
                    if (diff > 0 && (minDiff <= 0 || diff < minDiff)) {
                        minDiff = diff;
                        minIndex = i;
                    }
                }
            }
        }
        return minIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor must read back in exactly
     * the same order. Adding or moving a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remindKey);
        dest.writeLong(timestamp);
        dest.writeLong(updateTime);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeInt(timeEnabled);
        dest.writeList(times);
        dest.writeInt(repeatEnabled);
        dest.writeList(repeatDays);
        dest.writeInt(sound);
        dest.writeInt(vibrate);
        dest.writeString(ringtone);
        dest.writeString(ringtoneName);
        dest.writeInt(ringtoneOn);
        dest.writeInt(snoozeMinutes);
        dest.writeInt(snoozeCount);
        dest.writeInt(duration);
        dest.writeInt(colorIndex);
        dest.writeInt(popupType);
    }

    /**
     * Android uses this to rebuild beans and arrays from a Parcel, for example when the bean is
     * read with getParcelableExtra.
     */
    public static final Creator<RemindBean> CREATOR = new Creator<RemindBean>() {
        @Override
        public RemindBean createFromParcel(Parcel in) {
            return new RemindBean(in);
        }

        @Override
        public RemindBean[] newArray(int size) {
            return new RemindBean[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    public RemindBean(Parcel in) {
        remindKey = in.readString();
        timestamp = in.readLong();
        updateTime = in.readLong();
        type = in.readInt();
        title = in.readString();
        content = in.readString();
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
        timeEnabled = in.readInt();
        // The list fields are read back with readArrayList, in the same positions where writeList
        // put them.
        times = in.readArrayList(ArrayList.class.getClassLoader());
        repeatEnabled = in.readInt();
        repeatDays = in.readArrayList(ArrayList.class.getClassLoader());
        sound = in.readInt();
        vibrate = in.readInt();
        ringtone = in.readString();
        ringtoneName = in.readString();
        ringtoneOn = in.readInt();
        snoozeMinutes = in.readInt();
        snoozeCount = in.readInt();
        duration = in.readInt();
        colorIndex = in.readInt();
        popupType = in.readInt();
    }

    /**
     * Gson serializes the instance fields, including nested lists, and skips the static CREATOR by
     * default.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
