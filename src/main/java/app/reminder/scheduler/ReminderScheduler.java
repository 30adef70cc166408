/*
 * Arms one wake-up alarm per reminder at its next trigger time, using the PendingIntent built by
 * ReminderAlarmIntent. setReminder clears any existing alarm for the reminder before arming a new
 * one. When there is no usable trigger time it only cancels. cancelReminder rebuilds an intent
 * with the same receiver, data URI and request code inline, so both classes must keep that format
 * in step for cancellation to match.
 */
package app.reminder.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.ui.util.AppUtils;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.note.bean.Reminder;
import com.allevia.clock.todo.note.receiver.ReminderReceiver;

import java.util.Date;

public class ReminderScheduler {

    public void setReminder(Reminder reminder) {
        if (reminder == null) {
            return;
        }
        long startTime = reminder.getNextTriggerTime();
        // A trigger time of zero or below means no alarm: any existing one is cancelled and
        // nothing is armed.
        if (startTime <= 0) {
            cancelReminder(reminder);
            return;
        }

        // cancel first
        ReminderAlarmIntent reminderAlarmIntent = new ReminderAlarmIntent();
        // Cancelling first leaves at most one pending alarm for this reminder's URI.
        reminderAlarmIntent.cancelReminder(reminder);

        // schedule
        PendingIntent pendingIntent = reminderAlarmIntent.createPendingIntent(reminder);
        new StringBuilder("note reminder CoreScheduler, set, startTime : ")
                .append(new Date(startTime)).toString();
        if (pendingIntent != null) {
            // RTC_WAKEUP reads startTime as wall-clock milliseconds since the epoch and wakes the
            // device when it fires.
            try {
                AlarmManager alarmManager = (AlarmManager) AlarmClockApplication
                        .getAppContext().getSystemService(Context.ALARM_SERVICE);
                if (Build.VERSION.SDK_INT >= 23) {
                    // Wakes up the device in Doze Mode
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                            startTime, pendingIntent);
                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                            startTime, pendingIntent);
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
                // Exact alarm refused: fall back to an inexact alarm so the reminder still fires.
                AlarmManager alarmManager = (AlarmManager) AlarmClockApplication
                        .getAppContext().getSystemService(Context.ALARM_SERVICE);
                if (Build.VERSION.SDK_INT >= 23) {
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                            startTime, pendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
                }
            }
        }
    }

    /**
     * Mirrors ReminderAlarmIntent.createPendingIntent: the same class, URI and request code 0 let
     * AlarmManager.cancel find the alarm set in setReminder. Unlike setReminder, a null reminder
     * is not checked and throws at reminder.id.
     */
    public void cancelReminder(Reminder reminder) {
        Intent upIntent = new Intent();
        upIntent.setClass(AlarmClockApplication.getAppContext(), ReminderReceiver.class);
        Uri data;
        data = Uri.parse("content://com.allevia.clock.todo/reminder/" + reminder.id);
        upIntent.setData(data);
        upIntent.putExtra("REMINDER", AppUtils.toParcelBytes(reminder));
        PendingIntent upPendingIntent = PendingIntent.getBroadcast(
                AlarmClockApplication.getAppContext(), 0, upIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // cancel
        AlarmManager alarmManager = (AlarmManager) AlarmClockApplication
                .getAppContext().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(upPendingIntent);
        upPendingIntent.cancel();
    }
}
