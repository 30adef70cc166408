/*
 * Starts WeatherAlertService at most once per calendar day, on the first broadcast at or after
 * 04:00 local time, and only while the 7 AM weather alert preference is on. The day is tracked as
 * local midnight in milliseconds under "weatherAlertDate", and the service gets WEATHER_ALERT_FROM
 * 2. Any exception aborts silently.
 */
package com.allevia.clock.todo.module.weather.alert.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.weather.alert.service.WeatherAlertService;

import java.util.Calendar;

import app.AlarmPreferences;

import prefs.store.shared.values.PrefsLongValue;
import prefs.store.shared.values.PrefsStore;

public class UserPresentReceiver
        extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (!((Boolean) AlarmClockApplication.getPreferences().getWeatherAlert7Am().get()).booleanValue()) {
                return;
            }

            Calendar calendar = Calendar.getInstance();
            // Calendar fields 11 to 14 are hour of day, minute, second and millisecond; the hour
            // is read before the time is truncated to midnight.
            int hour = calendar.get(11);
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            long timeInMillis = calendar.getTimeInMillis();
            calendar.toString();
            PrefsStore fVar = new AlarmPreferences(context);
            // Both conditions are needed: a broadcast at 03:30 neither starts the service nor
            // stores a date, so one at 04:10 still triggers; once today's midnight is stored,
            // later broadcasts that day do nothing.
            if (timeInMillis > ((Long) new PrefsLongValue(fVar.sharedPreferences, "weatherAlertDate", 0L).get()).longValue() && hour >= 4) {
                // The date is stored before startService, so a failed start still counts as
                // today's alert.
                new PrefsLongValue(fVar.sharedPreferences, "weatherAlertDate", 0L).set(timeInMillis);
                int alertSource = WeatherAlertService.alertSource;
                Intent intent2 = new Intent(context, WeatherAlertService.class);
                intent2.putExtra("WEATHER_ALERT_FROM", 2);
                context.startService(intent2);
            }
        } catch (Exception e) {
        }
    }
}
