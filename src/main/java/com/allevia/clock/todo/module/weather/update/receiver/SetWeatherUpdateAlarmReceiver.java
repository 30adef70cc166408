/*
 * Broadcast receiver that asks the weather scheduler to run the next update four hours after the
 * moment the broadcast arrives, and ignores any error in doing so.
 */
package com.allevia.clock.todo.module.weather.update.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import app.weather.schedule.WeatherUpdateScheduler;

public class SetWeatherUpdateAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Calendar calendar = Calendar.getInstance();
            // schedule the next weather update 4 hours ahead
            calendar.add(Calendar.HOUR_OF_DAY, 4);

            long scheduleTime = calendar.getTimeInMillis();
            // The scheduler gets an absolute epoch-millisecond time, and Calendar.add carries past
            // midnight: 09:15 gives 13:15 today, while 22:00 gives 02:00 the next day.
            new WeatherUpdateScheduler().scheduleWeatherUpdate(scheduleTime);


        } catch(Exception pass){}
    }
}
