/*
 * Drives the weather screen's load flow. checkLocationState is the entry point: it checks network,
 * location permission, Play services (skipped for debuggable builds) and an access token in that
 * order, and stops at the first failure with an error view. Once all pass, it shows a cached city
 * or a loading view, registers LocationListener2, and loads weather for any cached coordinates. It
 * then schedules a device location lookup after 500 ms and, when no city is cached, also asks a
 * network geolocation service. Each source that yields coordinates calls stopLocationUpdates and
 * then loadWeather, which caches and shows a city that has weather data. Every use of view casts
 * it to WeatherFragment, so it must be one.
 */
package app.weather.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.weather.WeatherFragment;
import com.allevia.clock.todo.module.weather.bean.City;
import com.allevia.clock.todo.module.weather.bean.GeoLocate;
import com.allevia.clock.todo.module.weather.bean.LocationBean;

import app.databinding.BaseWeatherBinding2;
import app.net.ApiClient;
import app.permission.check.LocationPermission;
import app.settings.AppSettings;
import app.ui.util.AppUtils;
import app.util.DesCrypto;
import app.weather.geo.api.CityWeatherRequest;
import app.weather.geo.api.GeoLocateCallback;
import app.weather.geo.api.GeoLocateRequest;
import app.weather.location.cache.CityCache;
import app.weather.location.cache.LocationCache;
import app.weather.location.fetch.LocationFinder;
import app.weather.location.fetch.LocationRunnable;

public class WeatherPresenter {
    public WeatherView view;
    public Activity activity;
    public CityWeatherRequest weatherRepository;
    public LocationPermission locationHelper = new LocationPermission();
    /**
     * Records the outcome of the most recent permission check in checkLocationState.
     */
    public boolean locationPermitted = false;
    /**
     * Holds the in-flight geolocation call, assigned in requestLocation before it is enqueued.
     */
    public GeoLocateRequest geoLocateRequester;

    public WeatherPresenter(Activity activity, WeatherView view) {
        this.activity = activity;
        this.view = view;
        this.weatherRepository = new CityWeatherRequest();
        this.geoLocateRequester = new GeoLocateRequest();
    }

    /**
     * Asks a network geolocation API for coordinates. The URL is GeoLocateRequest.url followed by
     * a string decrypted with DesCrypto. The resulting call is stored on the request and enqueued
     * with a GeoLocateCallback that is given the listener below.
     */
    public final void requestLocation() {
        GeoLocateRequest request = geoLocateRequester;
        ApiClient.ResultListener resultListener = new ApiClient.ResultListener() {

            @Override
            public void onSuccess(Object result) {
                GeoLocate.LocationBean location = ((GeoLocate) result).getLocation();
                if (location != null) {
                    try {
                        // Updates are stopped before parsing, so device location stops even if the
                        // coordinates turn out to be unusable.
                        stopLocationUpdates();
                        // Latitude and longitude arrive as strings. A null or non-numeric value
                        // throws here, and the catch treats it like a missing location.
                        double latitude = Double.parseDouble(location.getLat());
                        double longitude = Double.parseDouble(location.getLng());
                        LocationCache.instance.saveLocation(longitude, latitude);
                        loadWeather(latitude, longitude);
                    } catch (Exception e) {
                        // The error is shown only when no city is cached, so already displayed
                        // weather is not replaced by an error view.
                        if (!CityCache.getInstance().hasCity()) {
                            ((WeatherFragment) (view)).showLocationError();
                        }
                    }
                } else {
                    if (!CityCache.getInstance().hasCity()) {
                        ((WeatherFragment) (view)).showLocationError();
                    }
                }
            }

            // A failed request changes nothing on screen; the device lookup scheduled in
            // checkLocationState can still supply coordinates.
            @Override
            public void onError() {
            }
        };
        GeoLocateRequest.GeoLocateApi api = ApiClient.getInstance().create(GeoLocateRequest.GeoLocateApi.class);
        StringBuilder url = new StringBuilder(GeoLocateRequest.url);
        DesCrypto crypto = new DesCrypto();
        String key;
        try {
            // If decryption throws, the stack trace is printed and key is set to null before it is
            // appended.
            key = crypto.decrypt("FCE7E28D19271B614C9530034AFB95723AEF6B8E7761690E9CB7682A5E56F281F55BA9B93FEFF3E4");
        } catch (Exception e) {
            e.printStackTrace();
            key = null;
        }
        (request.call = api.geolocate(url.append(key).toString())).enqueue(new GeoLocateCallback(request, resultListener));
    }

    /**
     * Each failed check returns early, so later steps run only when every earlier one passed. For
     * example, when offline the user sees the network error and location is never requested.
     */
    public void checkLocationState() {
        // 先检查网络，网络和定位权限都不出问题，才有可能联网
        boolean networkAvailable = false;
        if (activity != null) {
            // With no activity, networkAvailable stays false and the network error path is taken.
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which counts as offline
            // here.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                networkAvailable = networkInfo.isAvailable();
            }
        }
        if (!networkAvailable) {
            // 没有网络，天气界面显示网络错误信息
            ((WeatherFragment) view).showNetError();
            AppUtils.reportWeatherLoadFailed("network");
            return;
        }
        // Without permission, the presenter requests it and draws the permission error itself. It
        // sets loadState to 3, hides the loading and weather layouts, and gives tvEnd the
        // refresh-location text, which the fail-layout click listeners compare with the add-city
        // string.
        if (!locationHelper.hasLocationPermission()) {
            locationPermitted = false;
            locationHelper.requestLocationPermission(activity);
            // 显示定位权限错误
            WeatherFragment fragment = (WeatherFragment) view;
            fragment.loadState = 3;
            // The layout changes are skipped if the fragment is detached or its activity is
            // finishing, but loadState is still set and both events are still reported.
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                BaseWeatherBinding2 binding = (BaseWeatherBinding2) fragment.binding;
                binding.failLayout.tvStart.setVisibility(View.GONE);
                binding.failLayout.tvEnd.setVisibility(View.VISIBLE);
                binding.failLayout.tvEnd.setText(fragment.getString(R.string.weather_refresh_location));
                binding.loadingLayout.rootLayout.setVisibility(View.GONE);
                binding.failLayout.ivStart.setVisibility(View.VISIBLE);
                binding.failLayout.ivStart.setImageResource(R.drawable.weather_location_error);
                binding.failLayout.tvCenter.setText(fragment.getString(R.string.weather_permission_error));
                binding.failLayout.llRoot.setVisibility(View.VISIBLE);
                binding.homeWeatherLayout.rootLayout.setVisibility(View.GONE);
            }
            AppUtils.reportEmptyEvent("WeatherLocationPermissionClick");
            AppUtils.reportWeatherLoadFailed("location");
            return;
        }
        locationPermitted = true;

        boolean debuggableRelease = false;
        try {
            // Tests the FLAG_DEBUGGABLE bit. If reading the flags throws, the value stays false
            // and the Play services check applies.
            debuggableRelease = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception ignored) {

        }
        // 可调试的包不检查 Google Play 服务
        boolean canLocate = debuggableRelease
                || GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
        if (!canLocate) {
            ((WeatherFragment) (view)).showLocationError();
            AppUtils.reportWeatherLoadFailed("gpservice");
            return;
        }

        // 如果token为空就需要再去请求一次
        String accessToken = AppSettings.getInstance().getAccessToken();
        // With an empty token, the presenter shows loading, triggers a token refresh and returns,
        // so no location or weather is requested on this call.
        if (TextUtils.isEmpty(accessToken)) {
            ((WeatherFragment) (view)).showLoading();
            AlarmClockApplication.refreshAccessToken();
            return;
        }

        // A cached city is shown at once while fresh data loads; otherwise the loading view is
        // shown.
        if (CityCache.getInstance().hasCity()) {
            // 如果有选择的城市，就显示
            City city1 = CityCache.getInstance().city;
            ((WeatherFragment) (view)).showWeather(city1);
        } else {
            ((WeatherFragment) (view)).showLoading();
        }

        // Clearing earlier updates and pending callbacks before registering a new listener keeps
        // repeated calls, such as from refresh taps, from stacking requests. The listener must be
        // set after this call, because it nulls the listener.
        stopLocationUpdates();

        LocationFinder finder = LocationFinder.obtain(activity);
        finder.listener = new LocationListener2(this);

        // 如果有存过定位就显示定位的天气
        LocationBean cachedLocation = LocationCache.instance.getLocation();
        // Cached coordinates give an immediate weather load before any new fix arrives.
        if (cachedLocation != null) {
            loadWeather(cachedLocation.getLatitude(), cachedLocation.getLongitude());
        }

        LocationFinder locationFinder = LocationFinder.obtain(activity);
        // The device lookup runs from the finder's handler after 500 ms. stopLocationUpdates
        // removes all callbacks on the handler it reaches, which drops a lookup that has not yet
        // run.
        locationFinder.handler.postDelayed(new LocationRunnable(locationFinder), 500L);
        // The network geolocation request is sent only when no city is cached.
        if (!CityCache.getInstance().hasCity()) {
            requestLocation();
        }
    }

    /**
     * Fetches weather for the given coordinates. A result with a non-empty weather list replaces
     * the cached city and is shown. A null or empty result shows an error only when no city is
     * cached. onError, by contrast, shows the location error even when a city is cached.
     */
    public void loadWeather(double latitude, double longitude) {
        weatherRepository.fetchCityWeather(latitude, longitude, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(Object result) {
                City city = (City) result;
                if (city != null && city.getWeathers() != null && !city.getWeathers().isEmpty()) {
                    CityCache.getInstance().city = city;
                    ((WeatherFragment) (view)).showWeather(city);
                } else {
                    if (!CityCache.getInstance().hasCity()) {
                        ((WeatherFragment) (view)).showLocationError();
                    }
                }
            }

            @Override
            public void onError() {
                ((WeatherFragment) (view)).showLocationError();
            }
        });
    }

    /**
     * Removes location updates and clears the listener only when a listener is registered. Handler
     * callbacks and messages, including a pending lookup, are cleared in every case.
     */
    public final void stopLocationUpdates() {
        LocationFinder finder = LocationFinder.obtain(activity);
        if (finder.listener != null) {
            LocationManager locationManager = finder.locationManager;
            // A finder without a LocationManager only has its listener cleared.
            if (locationManager != null) {
                locationManager.removeUpdates(finder.locationListener);
            }
            finder.listener = null;
        }
        finder.handler.removeCallbacksAndMessages(null);
    }
}
