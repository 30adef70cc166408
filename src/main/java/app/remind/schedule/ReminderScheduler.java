/*
 * Arranges a reminder for today. When times are enabled and one lies ahead, it cancels any earlier
 * notification and alarm, then sets an exact wake-up alarm for the selected time. Reminders with
 * times disabled, or with no usable time string, get their notification posted at once through
 * ReminderNotifier. The alarm's PendingIntent comes from ReminderCanceller.createPendingIntent, so
 * a later cancelRemind matches it.
 */
package app.remind.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import app.TimeConstants;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.remind.bean.RemindBean;

import java.util.Calendar;

public class ReminderScheduler {

    public void scheduleRemind(RemindBean remindBean) {
        if (remindBean == null) {
            return;
        }
        // Same today-or-repeating-today filter as ReminderNotifier; other reminders are neither
        // scheduled nor shown.
        boolean canService = remindBean.isToday() || (remindBean.hasRepeat() && remindBean.isRemindToday());
        if (!canService) {
            return;
        }
        if (remindBean.timeEnabled == 1) {
            // When hasFutureTime is false, the method does nothing more: no alarm is set and no
            // notification is posted.
            if (remindBean.hasFutureTime()) {
                long scheduleTime = -1;
                if (remindBean.times != null && remindBean.times.size() > 0) {
                    // The entry at getNearestTimeIndex is read as hour and minute around a colon;
                    // for example, "14:05" sets today's calendar to 14:05:00.000. A string without
                    // a colon leaves scheduleTime at -1.
                    String currentTime = remindBean.times.get(remindBean.getNearestTimeIndex());
                    if (currentTime.contains(":")) {
                        String[] items = currentTime.split(":");
                        Calendar startCalendar = Calendar.getInstance();
                        startCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(items[0]));
                        startCalendar.set(Calendar.MINUTE, Integer.parseInt(items[1]));
                        startCalendar.set(Calendar.SECOND, 0);
                        startCalendar.set(Calendar.MILLISECOND, 0);
                        scheduleTime = startCalendar.getTimeInMillis();
                    }
                }
                // scheduleTime stays -1 when the list is empty or the time has no colon, and the
                // notification is then shown right away with an empty firstTime.
                if (scheduleTime > 0) {
                    ReminderCanceller canceller = new ReminderCanceller();
                    // Cancelling first clears this reminder's existing notification and alarm, so
                    // only the new alarm remains.
                    canceller.cancelRemind(remindBean);
                    Integer logLevel = TimeConstants.logLevel;
                    PendingIntent pendingIntent = canceller.createPendingIntent(remindBean);
                    if (pendingIntent != null) {
                        try {
                            AlarmManager alarm = (AlarmManager) AlarmClockApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
                            // API 23 and later use setExactAndAllowWhileIdle so the alarm can also
                            // fire while the device idles; older versions use setExact.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, scheduleTime, pendingIntent);
                            } else {
                                alarm.setExact(AlarmManager.RTC_WAKEUP, scheduleTime, pendingIntent);
                            }
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                            // When an exact alarm cannot be set, an inexact one is set instead.
                            AlarmManager fallback = (AlarmManager) AlarmClockApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
                            fallback.set(AlarmManager.RTC_WAKEUP, scheduleTime, pendingIntent);
                        }
                    }
                } else {
                    ReminderNotifier.showNotification(remindBean, "");
                }
            }
        } else {
            // Reminders without times enabled are notified immediately instead of being scheduled.
            ReminderNotifier.showNotification(remindBean, "");
        }
    }
}
