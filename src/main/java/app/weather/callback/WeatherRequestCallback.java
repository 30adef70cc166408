/*
 * Receives a city weather response and stores it in the shared CityCache, but only when it has at
 * least one weather entry. Errors are ignored, and the cached city then stays as it was.
 */
package app.weather.callback;

import app.net.ApiClient;
import app.weather.location.cache.CityCache;

import com.allevia.clock.todo.module.weather.bean.City;
import com.allevia.clock.todo.module.weather.update.service.WeatherUpdateService;

public class WeatherRequestCallback implements ApiClient.ResultListener {

        public WeatherRequestCallback(WeatherUpdateService weatherService) {
        }

        @Override
        public void onSuccess(Object data) {
                City city = (City) data;
                if (city != null && city.getWeathers() != null && !city.getWeathers().isEmpty()) {
                        CityCache.getInstance().city = city;
                }
        }

        @Override
        public void onError() {
        }
}
