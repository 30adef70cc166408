/*
 * Handles the weather-update broadcast in two independent steps. It first sends a broadcast to
 * SetWeatherUpdateAlarmReceiver so the next run is scheduled, then starts WeatherUpdateService to
 * do the actual update. Each step has its own try block, so a failure while scheduling does not
 * stop the service from starting.
 */
package com.allevia.clock.todo.module.weather.update.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.weather.update.service.WeatherUpdateService;

public class WeatherUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // schedule next alarm
            Intent setAlarmIntent = new Intent(AlarmClockApplication.getAppContext(), SetWeatherUpdateAlarmReceiver.class);
            // The next run is scheduled before the service starts, so the repeating cycle
            // continues even if the service start throws.
            AlarmClockApplication.getAppContext().sendBroadcast(setAlarmIntent);

        } catch(Exception pass){}

        try {
            // start weather update service
            Intent serviceIntent = new Intent(AlarmClockApplication.getAppContext(), WeatherUpdateService.class);
            AlarmClockApplication.getAppContext().startService(serviceIntent);

        } catch(Exception pass){
            Log.e("WeatherUpdateReceiver", "Could not start weather update service", pass);
        }
    }
}
