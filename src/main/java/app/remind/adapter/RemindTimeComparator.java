/*
 * Orders reminders by the clock time of their nearest alarm, earliest first, and puts reminders
 * that have a time before those that have none. Only a reminder with timeEnabled of 1 contributes
 * its nearest time; any other counts as an empty string. Times are compared as hour and minute on
 * the same day, so the date plays no part.
 */
package app.remind.adapter;

import com.allevia.clock.todo.module.remind.bean.RemindBean;

import java.util.Calendar;
import java.util.Comparator;

public class RemindTimeComparator implements Comparator {

    public RemindTimeComparator(RemindHomeAdapter adapter) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        String time1 = "";
        String time2 = "";
        if (((RemindBean) o1).timeEnabled == 1) {
            time1 = ((RemindBean) o1).getNearestTime();
        }
        if (((RemindBean) o2).timeEnabled == 1) {
            time2 = ((RemindBean) o2).getNearestTime();
        }
        // An empty time sorts after a time containing a colon. Two empty times, or an empty time
        // against one without a colon, compare as equal.
        if (time1.equals("")) {
            if (time2.contains(":")) {
                return 1;
            }
        } else if (time2.equals("")) {
            if (time1.contains(":")) {
                return -1;
            }
        } else if (time2.contains(":") && time1.contains(":")) {
            // Both times are set on one Calendar day, so only hour and minute matter. For example,
            // "09:15" against "08:30" gives a positive difference and returns 1, putting 08:30
            // first. A part that is not an integer throws NumberFormatException.
            Calendar cal = Calendar.getInstance();
            String[] hm1Array = time1.split(":");
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm1Array[0]));
            cal.set(Calendar.MINUTE, Integer.parseInt(hm1Array[1]));
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            long diff;
            diff = cal.getTimeInMillis();

            String[] hm2Array = time2.split(":");
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm2Array[0]));
            cal.set(Calendar.MINUTE, Integer.parseInt(hm2Array[1]));
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            diff -= cal.getTimeInMillis();
            if (diff > 0) {
                return 1;
            } else if (diff < 0) {
                return -1;
            }
        }
        return 0;
    }
}
