/*
 * On any broadcast, starts two WeatherAlertTask runs with arguments 1 and 2; an exception from the
 * first also skips the second, and all exceptions are swallowed.
 */
package com.allevia.clock.todo.module.weather.alert.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.home.weather.alert.task.WeatherAlertTask;

public class SetWeatherAlertAlarmReceiver
        extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            new WeatherAlertTask().start(1);
            new WeatherAlertTask().start(2);
        } catch (Exception e) {
        }
    }
}
