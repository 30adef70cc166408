/*
 * Arms a wake-up alarm that broadcasts to WeatherUpdateReceiver at a given wall-clock time. An
 * update id is created from the current time on first use and stored in preferences under
 * weatherUpdateId, then reused on later calls. The id is appended to the intent's data URI, so
 * every call rebuilds the same PendingIntent identity. The earlier alarm is cancelled before the
 * new one is set, leaving at most one pending weather update.
 */
package app.weather.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import app.AlarmPreferences;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.weather.update.receiver.WeatherUpdateReceiver;

import java.util.Date;

import prefs.store.shared.values.PrefsLongValue;
import prefs.store.shared.values.PrefsStore;

public class WeatherUpdateScheduler {

    /**
     * 启动更新天气服务
     *
     * @param startTime long, start time
     */
    public void scheduleWeatherUpdate(long startTime) {
        PrefsStore settingsPref = new AlarmPreferences(AlarmClockApplication.getAppContext());
        Long defaultUpdateId = -1L;
        PrefsLongValue updateIdEntry = new PrefsLongValue(settingsPref.sharedPreferences, "weatherUpdateId", defaultUpdateId);
        long updateId = updateIdEntry.get();
        // The default of -1 marks a missing id. The current time in milliseconds becomes the id
        // and is stored, and it is appended straight after "update" in the URI path with no
        // separator.
        if (updateId < 0) {
            updateId = System.currentTimeMillis();
            new PrefsLongValue(settingsPref.sharedPreferences, "weatherUpdateId", defaultUpdateId).set(updateId);
        }

        Intent upIntent = new Intent();
        upIntent.setClass(AlarmClockApplication.getAppContext(), WeatherUpdateReceiver.class);
        Uri data = Uri.parse("content://com.allevia.clock.todo/weather/update" + updateId);
        upIntent.setData(data);
        // The same URI and request code 0 on every call mean FLAG_CANCEL_CURRENT replaces the
        // previous PendingIntent rather than adding another.
        PendingIntent upPendingIntent = PendingIntent.getBroadcast(
                AlarmClockApplication.getAppContext(), 0, upIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        // cancel
        ((AlarmManager) AlarmClockApplication
                .getAppContext().getSystemService(Context.ALARM_SERVICE)).cancel(upPendingIntent);

        // schedule
        String logger = "note reminder CoreScheduler, set, startTime : "
                + new Date(startTime);
        try {
            AlarmManager alarmManager = (AlarmManager) AlarmClockApplication
                    .getAppContext().getSystemService(Context.ALARM_SERVICE);
            if (Build.VERSION.SDK_INT >= 23) {
                // Wakes up the device in Doze Mode
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                        startTime, upPendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                        startTime, upPendingIntent);
            }
        } catch (Exception e) {
            // If the exact alarm call throws, the same PendingIntent is set as an inexact alarm,
            // so the update may run later than startTime but is not dropped.
            e.getLocalizedMessage();
            Log.w("WeatherUpdateScheduler", "Exact weather update alarm not set, using inexact alarm", e);
            AlarmManager fallbackManager = (AlarmManager) AlarmClockApplication
                    .getAppContext().getSystemService(Context.ALARM_SERVICE);
            if (Build.VERSION.SDK_INT >= 23) {
                fallbackManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                        startTime, upPendingIntent);
            } else {
                fallbackManager.set(AlarmManager.RTC_WAKEUP, startTime, upPendingIntent);
            }
        }
    }

}
