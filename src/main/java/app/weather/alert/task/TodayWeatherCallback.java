/*
 * Receives the forecast for a weather request made by WeatherAlertNotifier.fetchWeather with from
 * 2. On success with at least two entries, it saves the first as today's weather and the second as
 * tomorrow's, as JSON in AlarmPreferences. On success or error alike, it then has the notifier
 * send the pending alert from whatever values are stored.
 */
package app.weather.alert.task;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.weather.bean.City;
import com.allevia.clock.todo.module.weather.bean.Weather;

import java.util.List;

import app.net.ApiClient;
import app.AlarmPreferences;

public class TodayWeatherCallback implements ApiClient.ResultListener {
    public final WeatherAlertNotifier notifier;

    public TodayWeatherCallback(WeatherAlertNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onError() {
        notifier.sendPendingAlert();
    }

    @Override
    public void onSuccess(Object result) {
        City city = (City) result;

        List<Weather> weathers = city.getWeathers();

        // With fewer than two entries, or after an error, the stored values stay as they were, so
        // sendPendingAlert works from earlier saved JSON or shows nothing.
        if (weathers != null && weathers.size() >= 2) {
            Weather todayWeather = weathers.get(0);
            Weather tomorrowWeather = weathers.get(1);

            AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getAppContext());
            preferences.getWeatherAlertTodayWeather().set(todayWeather.toJson());

            preferences.getWeatherAlertTomorrowWeather().set(tomorrowWeather.toJson());
        }

        notifier.sendPendingAlert();
    }
}
