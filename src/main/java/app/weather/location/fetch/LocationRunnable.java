/*
 * Starts a location lookup on a LocationFinder. It gets the LocationManager first; with coarse
 * location permission granted (0 is PERMISSION_GRANTED), it also registers network updates, starts
 * the fused request and schedules the 10-second timeout. Without that permission nothing starts
 * and no error is shown.
 */
package app.weather.location.fetch;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.weather.WeatherFragment;

import app.weather.view.LocationListener2;
import app.weather.location.cache.CityCache;

public final class LocationRunnable implements Runnable {
    public final LocationFinder locator;

    public LocationRunnable(LocationFinder locator) {
        this.locator = locator;
    }

    @Override
    public final void run() {
        LocationFinder finder = locator;

        try {
            finder.locationManager = (LocationManager) finder.context.getSystemService(Context.LOCATION_SERVICE);
            //检查权限
            if (ContextCompat.checkSelfPermission(AlarmClockApplication.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {

                // With a minimum time and distance of zero, the provider reports updates as often
                // as it can. The listener removes itself after the first fix.
                finder.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F, finder.locationListener);
                finder.requestFusedLocation();

                //发送标记-> 定位超时
                finder.handler.sendEmptyMessageDelayed(1, 10000L);


            }
        } catch (Exception e) {
            // Any exception in the steps above shows the location error, but only when a listener
            // exists and no city is cached.
            final LocationListener2 code = ((LocationListener2) finder.listener);
            if (code != null) {
                if (!CityCache.getInstance().hasCachedCity()) {
                    ((WeatherFragment) code.presenter.view).showLocationError();
                }
            }
            e.printStackTrace();
        }
    }
}
