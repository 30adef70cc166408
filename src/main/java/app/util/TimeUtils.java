/*
 * Formats dates and time spans for display. formatDate rewrites a dash-separated date using a
 * month name from AppUtils, and isOverThreeMinutesAway compares a timestamp with the current
 * clock. getTimeLeftText builds a countdown from localized unit suffixes, and getMonthName maps
 * month numbers to English names. All methods are static, keep no state, and the two time methods
 * read the clock on each call.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.allevia.clock.todo.R;

import java.util.Date;

import app.ui.util.AppUtils;

public class TimeUtils {
//convert yyyy-mm-dd to "<month> dd, yyyy"
    public static String formatDate(String date) {
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        try {
            String[] str = date.split("-");
            // Only a three-part split is formatted; any other shape returns an empty string.
            if (str.length == 3) {
                // The month number is lowered by one before the AppUtils lookup, and the day is
                // appended as written, so a leading zero stays. A non-numeric month throws before
                // anything is appended, so that failure also returns an empty string.
                int month = Integer.parseInt(str[1]);
                buffer.append(AppUtils.monthName(month - 1))
                        .append(" ")
                        .append(str[2])
                        .append(", ")
                        .append(str[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buffer.toString();
    }

    public static boolean isOverThreeMinutesAway(long startTimeMillis) {
        // Zero or negative timestamps return false.
        if (startTimeMillis <= 0) {
            return false;
        }

        Date startDate = new Date(startTimeMillis);
        Date currentDate = new Date(System.currentTimeMillis());

        // The absolute gap is used, so a time in the past or the future is treated the same.
        long diffTime = Math.abs(currentDate.getTime() - startDate.getTime());

        long diffDays = diffTime / (1000 * 60 * 60 * 24);
        long diffHours = diffTime / (1000 * 60 * 60) - diffDays * 24;
        // diffMinutes is the minute part left after whole days and hours, e.g. a gap of 1 h 2 min
        // gives hours 1 and minutes 2.
        long diffMinutes = diffTime / (1000 * 60) - diffDays * 24 * 60 - 60 * diffHours;
        long diffSeconds = diffTime / 1000;

        // more than 3 minutes as bottom line
        if (diffDays > 0 || diffHours > 0 || diffMinutes > 3) {
            // Under an hour, only whole minutes above 3 count, so a gap of 3 min 59 s returns
            // false and 4 min returns true.
            return true;
        }
        return false;
    }

    // text for the time left until the given time: whole days only,
    // otherwise hours, minutes and seconds
    public static String getTimeLeftText(Context context, long time) {
        String dayStr = context.getString(R.string.alarm_time_left_day);
        String daysStr = context.getString(R.string.alarm_time_left_days);
        String hourStr = context.getString(R.string.alarm_start_time_hour_shorthand);
        String minStr = context.getString(R.string.alarm_start_time_minute_shorthand);
        String secondStr = context.getString(R.string.alarm_start_time_second_shorthand);

        long now = System.currentTimeMillis();
        long delay = time - now;
        long remain = delay;
        StringBuffer buffer = new StringBuffer();
        // A target at or before now, or a delay of Long.MAX_VALUE, shows zero seconds.
        if (Long.MAX_VALUE == delay || now >= time) {
            return buffer.append("0")
                    .append(secondStr)
                    .toString();
        }

        //days
        long days = remain / (1000 * 60 * 60 * 24);
        // A delay of a day or more shows only whole days, e.g. 2 days 5 hours gives "2" with the
        // plural suffix, and 1 day uses the singular.
        if (days > 0) {
            buffer.append(days);
            if (days == 1) {
                buffer.append(dayStr);
            } else {
                buffer.append(daysStr);
            }

            return buffer.toString();
        }

        //hours
        long hours = remain / (1000 * 60 * 60);
        // Zero hours and zero minutes are left out, while seconds are appended even when zero.
        if (hours > 0) {
            buffer.append(hours);
            buffer.append(hourStr);

            buffer.append(" ");
            remain = remain - hours * (1000 * 60 * 60);
        }

        //minutes
        long mins = remain / (1000 * 60);
        if (mins > 0) {
            buffer.append(mins);
            buffer.append(minStr);
            buffer.append(" ");
            remain = remain - mins * (1000 * 60);
        }

        //seconds
        long seconds = remain / 1000;
        // For a delay of 7507000 ms, hours 2 leaves 307000, minutes 5 leaves 7000, and seconds is
        // 7, giving 2, 5 and 7, each with its suffix.
        buffer.append(seconds).append(secondStr);

        return buffer.toString();
    }

    /**
     * Months 1 to 12 map to English names; any other number returns an empty string.
     */
    public static String getMonthName(int month) {
        String monthName = "";
        switch (month) {
            case 1:
                monthName = "January";
                break;
            case 2:
                monthName = "February";
                break;
            case 3:
                monthName = "March";
                break;
            case 4:
                monthName = "April";
                break;
            case 5:
                monthName = "May";
                break;
            case 6:
                monthName = "June";
                break;
            case 7:
                monthName = "July";
                break;
            case 8:
                monthName = "August";
                break;
            case 9:
                monthName = "September";
                break;
            case 10:
                monthName = "October";
                break;
            case 11:
                monthName = "November";
                break;
            case 12:
                monthName = "December";
                break;
        }
        return monthName;
    }
}
