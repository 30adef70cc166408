/*
 * Reads every stored reminder through the content resolver and turns each row's JSON column into a
 * RemindBean, then selects the reminders that fall on a given date. getRemindersOnDate calls
 * queryReminders once and compares each reminder's start date with compareDates. For queried days
 * after the start date, it passes repeat matching to AppUtils.matchesRepeatRule.
 */
package app.remind.query;

import android.database.Cursor;
import android.text.TextUtils;

import app.provider.ProviderUris;
import app.ui.util.AppUtils;

import com.google.gson.Gson;
import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.database.entity.RemindEntityDao;
import com.allevia.clock.todo.module.remind.bean.RemindBean;

import java.util.ArrayList;
import java.util.List;

public class RemindQuery {
    /**
     * Builds two haibin calendar values from the parts and returns that library's compareTo
     * result; getRemindersOnDate treats zero as the same day and a positive value as the first
     * date being later.
     */
    public final int compareDates(int year, int month, int day, int year1, int month1, int day1) {
        com.haibin.calendarview.Calendar calendar1 = new com.haibin.calendarview.Calendar();
        calendar1.setYear(year);
        calendar1.setMonth(month);
        calendar1.setDay(day);

        com.haibin.calendarview.Calendar calendar2 = new com.haibin.calendarview.Calendar();
        calendar2.setYear(year1);
        calendar2.setMonth(month1);
        calendar2.setDay(day1);
        return calendar1.compareTo(calendar2);
    }

    public List<RemindBean> queryReminders() {
        Cursor cursor = null;
        try {
            cursor = AlarmClockApplication.getAppContext().getContentResolver().query(ProviderUris.remindQueryAllUri, null, null, null, null);
            // A null cursor or a query with no rows gives null rather than an empty list, the same
            // value returned after any exception in the loop.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            List<RemindBean> beanList = new ArrayList<>();
            do {
                String remindMap = cursor.getString(cursor.getColumnIndex(RemindEntityDao.Properties.Remind.columnName));
                // Rows whose JSON column is null or empty are skipped, so the list can be shorter
                // than the row count.
                if (!TextUtils.isEmpty(remindMap)) {
                    beanList.add(new Gson().fromJson(remindMap, RemindBean.class));
                }
            } while (cursor.moveToNext());
            return beanList;
        } catch (Exception ignored) {
        } finally {
            // The cursor is closed in finally on every path, including the early null return, and
            // a failing close is swallowed.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    public List<RemindBean> getRemindersOnDate(int year, int month, int day) {
        List<RemindBean> beanList = queryReminders();
        List<RemindBean> targetList = new ArrayList<>();
        // Turns a null from queryReminders into an empty list, so callers of this method never
        // receive null.
        if (beanList == null || beanList.size() == 0) {
            return targetList;
        }
        for (int i = 0; i < beanList.size(); i++) {
            RemindBean remindBean = beanList.get(i);
            // Reminders lacking a positive year, month and day are left out before any comparison.
            if (remindBean.year <= 0 || remindBean.month <= 0 || remindBean.day <= 0) {
                continue;
            }
            int result = compareDates(year, month, day, remindBean.year, remindBean.month, remindBean.day);
            // A same-day reminder is always kept. If the queried day is after the reminder's start
            // day, it is kept only when repeat is on, at least one repeat day is set and the
            // repeat rule matches. A queried day before the start is never kept.
            if (result == 0) {
                targetList.add(remindBean);
            } else if (result > 0 && remindBean.repeatEnabled == 1 && remindBean.repeatDays.size() > 0) {
                boolean contain = AppUtils.matchesRepeatRule(year, month, day, remindBean.year, remindBean.month, remindBean.day, remindBean.repeatDays);
                if (contain) {
                    targetList.add(remindBean);
                }
            }
        }
        return targetList;
    }
}
