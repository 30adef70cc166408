/*
 * Sets and cancels the exact wake-up alarm that sends a broadcast to WeatherAlertReceiver. Both
 * methods build the same intent: the receiver class, a content URI ending in an id kept in
 * AlarmPreferences, and from as the request code. Different from values therefore get separate
 * alarms, and cancelAlarm targets what scheduleAlarm set for the same from.
 */
package app.weather.alert.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.weather.alert.receiver.WeatherAlertReceiver;

import app.AlarmPreferences;

public class WeatherAlertScheduler {
    /**
     * Creates and stores the id if none exists yet, so calling this before any schedule still
     * fixes the id used later.
     */
    public void cancelAlarm(int from) {
        AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getAppContext());

        long alertId = (Long) preferences.getWeatherAlertId().get();

        if (alertId < 0) {
            alertId = System.currentTimeMillis();
            preferences.getWeatherAlertId().set(alertId);
        }

        Intent intent = new Intent();
        Class<?> clazz = WeatherAlertReceiver.class;
        intent.setClass(AlarmClockApplication.getAppContext(), clazz);
        Uri uri = Uri.parse("content://com.allevia.clock.todo/weather/alert" + alertId);
        intent.setData(uri);
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(AlarmClockApplication.getAppContext(), from, intent, flags);

        AlarmManager alarmMgr = (AlarmManager) AlarmClockApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        // AlarmManager removes alarms whose intent matches this one by filterEquals, which ignores
        // extras, so the missing WEATHER_ALERT_FROM extra does not prevent a match.
        alarmMgr.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    public void scheduleAlarm(long startTime, int from) {
        AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getAppContext());

        // A negative stored id means none exists yet; once saved, the same id is reused, so the
        // URI stays the same across schedule and cancel.
        long alertId = (Long) preferences.getWeatherAlertId().get();

        if (alertId < 0) {
            alertId = System.currentTimeMillis();
            //利用当前时间生成唯一ID
            preferences.getWeatherAlertId().set(alertId);
        }

        Intent intent = new Intent();
        intent.putExtra("WEATHER_ALERT_FROM", from);
        Class<?> clazz = WeatherAlertReceiver.class;
        intent.setClass(AlarmClockApplication.getAppContext(), clazz);
        Uri uri = Uri.parse("content://com.allevia.clock.todo/weather/alert" + alertId);
        intent.setData(uri);
        // FLAG_CANCEL_CURRENT cancels any earlier pending intent for the same from, so extras from
        // a previous schedule aren't reused.
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(AlarmClockApplication.getAppContext(), from, intent, flags);

        if (pendingIntent != null) {
            try {
                AlarmManager alarmMgr = (AlarmManager) AlarmClockApplication.getAppContext()
                        .getSystemService(Context.ALARM_SERVICE);

                // With RTC_WAKEUP, startTime is wall-clock milliseconds and the alarm wakes the
                // device; from API 23 it may also fire during Doze idle.
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
                } else {
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
                }
            } catch (SecurityException e) {
                // Exact alarms are not permitted, so an inexact alarm is set instead.
                Log.w("WeatherAlertScheduler", "Exact alarm not permitted, using inexact alarm", e);
                AlarmManager alarmMgr = (AlarmManager) AlarmClockApplication.getAppContext()
                        .getSystemService(Context.ALARM_SERVICE);
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    alarmMgr.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
                } else {
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
                }
            } catch (Exception e) {
                // A failure to schedule the alarm is logged.
                Log.e("WeatherAlertScheduler", "Failed to schedule weather alert alarm", e);
            }
        }
    }
}
