/*
 * Re-arms the alert schedule by broadcasting to SetWeatherAlertAlarmReceiver, then starts
 * WeatherAlertService with the incoming WEATHER_ALERT_FROM value. The two steps are in separate
 * try blocks, so a failure while re-arming still lets the service start.
 */
package com.allevia.clock.todo.module.weather.alert.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.weather.alert.service.WeatherAlertService;


public class WeatherAlertReceiver
        extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            AlarmClockApplication.getAppContext().sendBroadcast(new Intent(AlarmClockApplication.getAppContext(), SetWeatherAlertAlarmReceiver.class));
        } catch (Exception e) {
        }
        try {
            // A missing extra is passed on as -1.
            int intExtra = intent.getIntExtra("WEATHER_ALERT_FROM", -1);
            Context appContext = AlarmClockApplication.getAppContext();
            int alertSource = WeatherAlertService.alertSource;
            Intent intent2 = new Intent(appContext, WeatherAlertService.class);
            intent2.putExtra("WEATHER_ALERT_FROM", intExtra);
            appContext.startService(intent2);
        } catch (Exception e2) {
        }
    }
}
