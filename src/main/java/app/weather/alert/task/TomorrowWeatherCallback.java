/*
 * Receives the forecast for a weather request made by WeatherAlertNotifier.fetchWeather with from
 * 1. With at least two entries, it saves the first as today's weather and the second as
 * tomorrow's, and checks them straight away. An error or a shorter list raises no alert.
 */
package app.weather.alert.task;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.weather.bean.City;
import com.allevia.clock.todo.module.weather.bean.Weather;

import java.util.List;

import app.net.ApiClient;
import app.AlarmPreferences;

public class TomorrowWeatherCallback implements ApiClient.ResultListener {
    public final WeatherAlertNotifier notifier;

    public TomorrowWeatherCallback(WeatherAlertNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onError() {
        // A failed refresh raises no alert.
    }

    @Override
    public void onSuccess(Object result) {
        City city = (City) result;
        List<Weather> weathers = city.getWeathers();

        if (weathers != null && weathers.size() >= 2) {
            Weather todayWeather = weathers.get(0);
            Weather tomorrowWeather = weathers.get(1);

            // The saved JSON is left in place, so a later sendPendingAlert call can still read and
            // consume it.
            AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getAppContext());
            preferences.getWeatherAlertTodayWeather().set(todayWeather.toJson());

            preferences.getWeatherAlertTomorrowWeather().set(tomorrowWeather.toJson());
            // todayDate false makes any alert describe tomorrow's weather, and from 1 selects the
            // tomorrow title.
            notifier.checkWeatherAlert(false, todayWeather, tomorrowWeather, 1);
        }
    }
}
