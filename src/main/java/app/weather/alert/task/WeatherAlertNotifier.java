/*
 * Decides whether to raise a weather notification and posts it. fetchWeather requests the forecast
 * for the cached location and passes the result to TomorrowWeatherCallback (from 1) or
 * TodayWeatherCallback (from 2). The first checks at once; the second goes through
 * sendPendingAlert, which consumes forecast JSON saved in AlarmPreferences. checkWeatherAlert
 * compares the forecast with the user's limits and weather types, and showWeatherNotification
 * formats and posts the notification. The from value travels the whole path and picks the title
 * and the extras passed to HomeActivity.
 */
package app.weather.alert.task;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.HomeActivity;
import com.allevia.clock.todo.module.weather.bean.LocationBean;
import com.allevia.clock.todo.module.weather.bean.Weather;

import java.util.Set;

import app.AlarmPreferences;
import app.ui.util.AppUtils;
import app.weather.alert.channel.AlertChannel;
import app.weather.geo.api.CityWeatherRequest;
import app.weather.location.cache.LocationCache;

/**
 * Holds no fields; each method builds a fresh AlarmPreferences, so calls share state only through
 * those preferences.
 */
public class WeatherAlertNotifier {
    /**
     * Nothing happens when no location is cached or when from is neither 1 nor 2; no callback then
     * runs and no alert follows.
     */
    public void fetchWeather(int from) {
        LocationBean location = LocationCache.instance.getLocation();

        if (location == null) {
            return;
        }

        double longitude = location.getLongitude();
        double latitude = location.getLatitude();

        if (from == 1) {
            CityWeatherRequest todayWeatherRequest = new CityWeatherRequest();
            todayWeatherRequest.fetchCityWeather(latitude, longitude, new TomorrowWeatherCallback(this));
        } else if (from == 2) {
            CityWeatherRequest todayWeatherRequest = new CityWeatherRequest();
            todayWeatherRequest.fetchCityWeather(latitude, longitude, new TodayWeatherCallback(this));
        }
    }

    /**
     * Shows an alert from the JSON a callback stored, with todayDate true and from 2, so the
     * notification describes today's weather under the today title. A set click flag, or either
     * stored string being empty, shows nothing.
     */
    public final void sendPendingAlert() {
        AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getAppContext());
        boolean weatherAlertClicked = (Boolean) preferences.getWeatherAlertClicked().get();

        String todayString = (String) preferences.getWeatherAlertTodayWeather().get();
        String tomorrowString = (String) preferences.getWeatherAlertTomorrowWeather().get();

        // All three values are cleared before anything is decided, so each stored pair is consumed
        // by one call and a set click flag suppresses only this one alert.
        preferences.getWeatherAlertClicked().set(Boolean.FALSE);
        preferences.getWeatherAlertTodayWeather().set("");
        preferences.getWeatherAlertTomorrowWeather().set("");

        if (weatherAlertClicked) {
            return;
        }

        if (!TextUtils.isEmpty(todayString) && !TextUtils.isEmpty(tomorrowString)) {
            Gson gson = new Gson();
            Weather todayWeather = gson.fromJson(todayString, Weather.class);
            Weather tomorrowWeather = gson.fromJson(tomorrowString, Weather.class);
            checkWeatherAlert(true, todayWeather, tomorrowWeather, 2);
        }
    }

    /**
     * Posts notification 10008 with the high~low range in the user's unit. It returns without
     * posting if either temperature can't be read or from is neither 1 nor 2. Any exception while
     * posting is swallowed.
     */
    public final void showWeatherNotification(Weather weather, int from, String weatherAlertReason) {
        StringBuffer temperatureSB = new StringBuffer();

        // Float.MIN_VALUE, the smallest positive float, marks a value not read; an exception from
        // Float.valueOf or a null temperature object leaves it in place, and the method returns.
        float lowTemperatureKelvin = Float.MIN_VALUE;

        try {
            lowTemperatureKelvin = Float.valueOf(weather.getTemperature().getLowest());
        } catch (Exception e) {
        }

        if (lowTemperatureKelvin == Float.MIN_VALUE) {
            return;
        }

        float highTemperatureKelvin = Float.MIN_VALUE;

        try {
            highTemperatureKelvin = Float.valueOf(weather.getTemperature().getHighest());
        } catch (Exception e) {
        }

        if (highTemperatureKelvin == Float.MIN_VALUE) {
            return;
        }

        AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getAppContext());
        int unit = (Integer) preferences.getTemperatureUnit().get();

        // Unit 0 means Celsius and any other value Fahrenheit; the high comes first, so converted
        // values of 25 and 18 give "25~18°C".
        if (unit == 0) {
            int lowTemperatureCelsius = AppUtils.kelvinToCelsius(lowTemperatureKelvin);
            int highTemperatureCelsius = AppUtils.kelvinToCelsius(highTemperatureKelvin);
            temperatureSB.append(highTemperatureCelsius).append("~").append(lowTemperatureCelsius).append("°C");
        } else {
            int lowTemperatureFahrenheit = AppUtils.kelvinToFahrenheit(lowTemperatureKelvin);
            int highTemperatureFahrenheit = AppUtils.kelvinToFahrenheit(highTemperatureKelvin);
            temperatureSB.append(highTemperatureFahrenheit).append("~").append(lowTemperatureFahrenheit).append("°F");
        }

        String weatherDescription = weather.getWeather().getMain();
        String temperatureRange = temperatureSB.toString();
        String weatherAlertTitle;

        // from 1 picks the tomorrow title and from 2 the today title; the chosen string is then
        // used as a format filled with the weather's main description and the range.
        if (from == 1) {
            weatherAlertTitle = AlarmClockApplication.getAppContext().getString(R.string.weather_alert_tomorrow_weather);
        } else if (from == 2) {
            weatherAlertTitle = AlarmClockApplication.getAppContext().getString(R.string.weather_alert_today_weather);
        } else {
            weatherAlertTitle = "";
        }


        if (TextUtils.isEmpty(weatherAlertTitle)) {
            return;
        }

        weatherAlertTitle = String.format(weatherAlertTitle, weatherDescription, temperatureRange);
        try {
            NotificationManager notificationManager = (NotificationManager)
                    AlarmClockApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

            // The extras carry the alert's from and reason to HomeActivity when the notification
            // is tapped.
            Intent intent = new Intent(AlarmClockApplication.getAppContext(), HomeActivity.class);
            intent.putExtra("FROM", 1);
            intent.putExtra("WEATHER_ALERT_FROM", from);
            intent.putExtra("WEATHER_ALERT_REASON", weatherAlertReason);
            // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous pending intent, so only
            // the newest notification carries live extras.
            PendingIntent contentIntent = PendingIntent.getActivity(AlarmClockApplication.getAppContext(), 0,
                    intent, PendingIntent.FLAG_CANCEL_CURRENT);

            // From Android 8.0 a notification needs a channel; creating it again with the same id
            // on every alert is allowed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) { // 8.0
                // O, 26
                String channelId = AlertChannel.class.getName();
                // Minimum importance, no lights, no badge and a hidden lock-screen entry keep the
                // alert quiet.
                int importance = NotificationManager.IMPORTANCE_MIN;

                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, importance);
                notificationChannel.enableLights(false);
                notificationChannel.setShowBadge(false);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

                notificationManager.createNotificationChannel(notificationChannel);
                Notification notification = new Notification.Builder(AlarmClockApplication.getAppContext(), channelId)
                        .setSmallIcon(R.drawable.weather_alert_notification_icon)
                        .setContentTitle(AlarmClockApplication.getAppContext().getString(R.string.weather_alert_title))
                        .setContentText(weatherAlertTitle)
                        .setContentIntent(contentIntent)
                        .build();
                // Auto-cancel dismisses the notification on tap, and the fixed id 10008 makes a
                // new alert replace any one still shown.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notificationManager.notify(10008, notification);
            } else {
                Notification notification = new Notification.Builder(AlarmClockApplication.getAppContext())
                        .setSmallIcon(R.drawable.weather_alert_notification_icon)
                        .setContentTitle(AlarmClockApplication.getAppContext().getString(R.string.weather_alert_title))
                        .setContentText(weatherAlertTitle)
                        .setContentIntent(contentIntent)
                        .build();
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notificationManager.notify(10008, notification);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Tests the forecast in a fixed order: tomorrow's low below the limit, tomorrow's high above
     * the limit, a day-to-day change of at least the set amount, then tomorrow's weather type. The
     * first test that passes posts one notification, reports its reason and returns, so each call
     * shows at most one alert. todayDate chooses whether the notification shows today's or
     * tomorrow's weather.
     */
    public final void checkWeatherAlert(boolean todayDate, Weather todayWeather, Weather tomorrowWeather, int from) {
        AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getAppContext());
        int unit = (Integer) preferences.getTemperatureUnit().get();

        // If tomorrow's low can't be read, the method ends before any test, including the
        // weather-type one. Every comparison uses whole degrees in the user's unit.
        float tomorrowTemperatureLowKelvin = Float.MIN_VALUE;

        try {
            tomorrowTemperatureLowKelvin = Float.valueOf(tomorrowWeather.getTemperature().getLowest());
        } catch (Exception e) {
        }

        if (tomorrowTemperatureLowKelvin == Float.MIN_VALUE) {
            return;
        }

        int tomorrowTemperatureLow;

        if (unit == 0) {
            tomorrowTemperatureLow = AppUtils.kelvinToCelsius(tomorrowTemperatureLowKelvin);
        } else {
            tomorrowTemperatureLow = AppUtils.kelvinToFahrenheit(tomorrowTemperatureLowKelvin);
        }

        //明日最低气温或低于设定值，应该提示
        if ((Boolean) preferences.getWeatherAlertTemperatureBelowEnable().get()
                && tomorrowTemperatureLow < (Integer) preferences.getWeatherAlertTemperatureBelowValue().get()) {
            // The below test is strict: with a limit of 0, a low of 0 falls through and a low of
            // -1 alerts.
            if (todayDate) {
                showWeatherNotification(todayWeather, from, "temperature");
            } else {
                showWeatherNotification(tomorrowWeather, from, "temperature");
            }
            AppUtils.reportWeatherAlertShow("temperature");
            return;
        }

        float tomorrowTemperatureHighKelvin = Float.MIN_VALUE;

        try {
            tomorrowTemperatureHighKelvin = Float.valueOf(tomorrowWeather.getTemperature().getHighest());
        } catch (Exception e) {
        }

        // If tomorrow's high can't be read, the method ends here, so the change and weather-type
        // tests are skipped too.
        if (tomorrowTemperatureHighKelvin == Float.MIN_VALUE) {
            return;
        }

        int tomorrowTemperatureHigh;

        if (unit == 0) {
            tomorrowTemperatureHigh = AppUtils.kelvinToCelsius(tomorrowTemperatureHighKelvin);
        } else {
            tomorrowTemperatureHigh = AppUtils.kelvinToFahrenheit(tomorrowTemperatureHighKelvin);
        }

        //明日最高气温或高于设定值，应该提示
        if ((Boolean) preferences.getWeatherAlertTemperatureAboveEnable().get()
                && tomorrowTemperatureHigh > (Integer) preferences.getWeatherAlertTemperatureAboveValue().get()) {
            // Also strict: with a limit of 30, a high of 30 falls through and 31 alerts.
            if (todayDate) {
                showWeatherNotification(todayWeather, from, "temperature");
            } else {
                showWeatherNotification(tomorrowWeather, from, "temperature");
            }
            AppUtils.reportWeatherAlertShow("temperature");
            return;
        }

        //判断明日温差是否大于设定值
        boolean enableTemperatureChange = (Boolean) preferences.getWeatherAlertTemperatureChangeEnable().get();

        // Today's temperatures are read only for this test; if either can't be read, the method
        // returns and the weather-type test is skipped.
        if (enableTemperatureChange) {
            float todayTemperatureLowKelvin = Float.MIN_VALUE;

            try {
                todayTemperatureLowKelvin = Float.valueOf(todayWeather.getTemperature().getLowest());
            } catch (Exception e) {
            }

            if (todayTemperatureLowKelvin == Float.MIN_VALUE) {
                return;
            }

            int todayTemperatureLow;

            if (unit == 0) {
                todayTemperatureLow = AppUtils.kelvinToCelsius(todayTemperatureLowKelvin);
            } else {
                todayTemperatureLow = AppUtils.kelvinToFahrenheit(todayTemperatureLowKelvin);
            }

            float todayTemperatureHighKelvin = Float.MIN_VALUE;

            try {
                todayTemperatureHighKelvin = Float.valueOf(todayWeather.getTemperature().getHighest());
            } catch (Exception e) {
            }

            if (todayTemperatureHighKelvin == Float.MIN_VALUE) {
                return;
            }

            int todayTemperatureHigh;

            if (unit == 0) {
                todayTemperatureHigh = AppUtils.kelvinToCelsius(todayTemperatureHighKelvin);
            } else {
                todayTemperatureHigh = AppUtils.kelvinToFahrenheit(todayTemperatureHighKelvin);
            }

            // Either delta reaching the set value is enough, and the test is inclusive: today's
            // low 10 and tomorrow's low 3 give 7, which alerts at a value of 5 or 7 but not 8.
            int tomorrowTemperatureLowDelta = Math.abs(tomorrowTemperatureLow - todayTemperatureLow);
            int tomorrowTemperatureHighDelta = Math.abs(tomorrowTemperatureHigh - todayTemperatureHigh);
            int temperatureChangeValue = (Integer) preferences.getWeatherAlertTemperatureChangeValue().get();

            if (tomorrowTemperatureLowDelta >= temperatureChangeValue
                    || tomorrowTemperatureHighDelta >= temperatureChangeValue) {
                if (todayDate) {
                    showWeatherNotification(todayWeather, from, "temperature");
                } else {
                    showWeatherNotification(tomorrowWeather, from, "temperature");
                }
                AppUtils.reportWeatherAlertShow("temperature");
                return;
            }
        }

        // Reached only when no earlier test fired; a null or empty set turns this test off.
        // Matching always uses tomorrow's main condition, even when todayDate makes the
        // notification show today's weather.
        Set<String> weatherTypes = (Set<String>) preferences.getWeatherAlertWeathers().get();

        if (weatherTypes != null && !weatherTypes.isEmpty()) {
            String weatherType = tomorrowWeather.getWeather().getMain();

            if (weatherTypes.contains(weatherType)) {
                if (todayDate) {
                    showWeatherNotification(todayWeather, from, "weather");
                } else {
                    showWeatherNotification(tomorrowWeather, from, "weather");
                }
                AppUtils.reportWeatherAlertShow("weather");
            }
        }
    }
}
