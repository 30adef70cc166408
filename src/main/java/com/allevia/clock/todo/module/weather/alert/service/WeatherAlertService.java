/*
 * Background worker that reads an integer source from the incoming intent's WEATHER_ALERT_FROM
 * extra and passes it to a new WeatherAlertNotifier's fetchWeather; a null intent or an absent
 * extra ends the work without reaching the notifier.
 */
package com.allevia.clock.todo.module.weather.alert.service;

import android.app.IntentService;
import android.content.Intent;

import app.weather.alert.task.WeatherAlertNotifier;

/**
 * 天气提醒服务，将意图中的提醒来源交给通知器处理
 */
public class WeatherAlertService extends IntentService {

    public  static final  int alertSource = 0;
    public WeatherAlertService() {
        super("WEATHER_ALERT_SERVICE");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if(intent == null){
            return;
        }
        // Exceptions from the notifier are caught and dropped here.
        try {
            // -1 表示没有提醒来源
            int from = intent.getIntExtra("WEATHER_ALERT_FROM", -1);
            if(from == -1){
                return;
            }

            WeatherAlertNotifier weatherAlertNotifier = new WeatherAlertNotifier();
            weatherAlertNotifier.fetchWeather(from);
        } catch (Exception e) {

        }
    }
}
