/*
 * Handles the completion of a location request and turns the resulting position into a city
 * weather fetch. A successful fix is saved to LocationCache and used directly. A failed, null or
 * empty task falls back to the last cached location, and nothing is fetched when no cached
 * location exists either. Either way, the response goes to a WeatherRequestCallback built with the
 * same WeatherUpdateService.
 */
package app.weather.callback;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.allevia.clock.todo.module.weather.bean.LocationBean;
import com.allevia.clock.todo.module.weather.update.service.WeatherUpdateService;

import app.weather.geo.api.CityWeatherRequest;
import app.weather.location.cache.LocationCache;

public final class LocationCompleteListener implements OnCompleteListener {
        /**
         * Passed on to every WeatherRequestCallback this listener creates.
         */
        public final WeatherUpdateService weatherService;

        public LocationCompleteListener(WeatherUpdateService weatherService) {
                this.weatherService = weatherService;
        }

        @Override
        public final void onComplete(Task task) {
                WeatherUpdateService weatherService = this.weatherService;
                if (task == null || !task.isSuccessful() || task.getResult() == null) {
                        // no fresh fix, fall back to the cached location
                        LocationBean location = LocationCache.instance.getLocation();
                        if (location != null) {
                                double lat = location.getLatitude();
                                double lon = location.getLongitude();
                                CityWeatherRequest cityReq = new CityWeatherRequest();
                                cityReq.fetchCityWeather(lat, lon,
                                        new WeatherRequestCallback(weatherService));
                        }
                } else {
                        Location gps_loc = (Location) task.getResult();
                        if (gps_loc != null) {
                                double lat = gps_loc.getLatitude();
                                double lon = gps_loc.getLongitude();
                                // Longitude is passed first here, while fetchCityWeather below
                                // takes latitude first. Keep each call's order if either signature
                                // changes.
                                LocationCache.instance.saveLocation(lon, lat);

                                CityWeatherRequest cityReq = new CityWeatherRequest();
                                cityReq.fetchCityWeather(lat, lon,
                                        new WeatherRequestCallback(weatherService));
                        }
                }
        }
}
