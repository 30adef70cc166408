/*
 * Turns a device location fix from LocationFinder into a weather request. A non-null fix stops
 * further updates, caches the coordinates and loads weather. A null fix shows a location error,
 * but only when no city is cached, so cached weather stays visible.
 */
package app.weather.view;

import android.location.Location;

import com.allevia.clock.todo.module.weather.WeatherFragment;

import app.weather.location.cache.CityCache;
import app.weather.location.cache.LocationCache;
import app.weather.location.fetch.LocationFinder;

public class LocationListener2 implements LocationFinder.LocationCallbackListener {

    public final WeatherPresenter presenter;

    public LocationListener2(WeatherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocationChanged2(Location location) {
        if (location != null) {
            // Stopping first clears the finder's listener and pending handler callbacks, so later
            // fixes do not start repeat loads.
            presenter.stopLocationUpdates();
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // saveLocation takes longitude before latitude, the reverse of loadWeather's argument
            // order.
            LocationCache.instance.saveLocation(longitude, latitude);
            presenter.loadWeather(latitude, longitude);
        } else {
            if (!CityCache.getInstance().hasCity()) {
                ((WeatherFragment) (presenter.view)).showLocationError();
            }
        }
    }
}
