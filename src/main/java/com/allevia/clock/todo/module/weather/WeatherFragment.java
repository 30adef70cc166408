/*
 * Shows the current weather for a city in one of three panels: loading, failure or the weather
 * card. A WeatherPresenter is created in initView, and its results come back through showLoading,
 * showWeather, showNetError and showLocationError. EventBus events either re-run
 * presenter.checkLocationState, load weather for a picked coordinate, or show the network error.
 * The list last passed to showWeather is kept so that tapping the card can hand it to the detail
 * screen. onDestroy stops location updates and cancels pending network calls before unregistering
 * from EventBus.
 */
package com.allevia.clock.todo.module.weather;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.fragment.BaseFragment;
import com.allevia.clock.todo.module.weather.bean.City;
import com.allevia.clock.todo.module.weather.bean.GeoLocate;
import com.allevia.clock.todo.module.weather.bean.Temperature;
import com.allevia.clock.todo.module.weather.bean.Weather;
import com.allevia.clock.todo.module.weather.detail.WeatherMoreActivity;
import com.allevia.clock.todo.module.weather.update.receiver.SetWeatherUpdateAlarmReceiver;

import java.util.ArrayList;
import java.util.List;

import app.AlarmPreferences;
import app.databinding.BaseWeatherBinding2;
import app.token.InitTokenEvent;
import app.event.TokenRefreshFailedEvent;
import app.weather.view.AddCityClickListener;
import app.weather.view.CityButtonClickListener;
import app.weather.view.SwitchCityClickListener;
import app.weather.view.WeatherPresenter;
import app.weather.view.WeatherView;
import app.weather.geo.api.CityWeatherRequest;
import app.weather.geo.api.GeoLocateRequest;
import app.weather.location.cache.CityCache;
import app.weather.location.cache.LocationCache;
import app.weather.map.item.LatLngItem;
import app.core.alarm.clock.module.weather.event.TemperatureUnitChangedEvent;
import app.weather.location.fetch.LocationFinder;
import app.weather.location.fetch.LocationRunnable;
import app.util.TimeUtils;
import app.event.signal.TokenErrorSignal;
import app.settings.AppSettings;
import app.ui.util.AppUtils;
import aspect.ViewClickAspect;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.Glide;

public class WeatherFragment
        extends BaseFragment<BaseWeatherBinding2>
        implements WeatherView {
    /** 1--net error; 2--location error; -1--OK */
    public int loadState;
    /**
     * Created in initView; onActivityResult, onResume and the event handlers use it without a null
     * check, so they rely on initView having run first.
     */
    public WeatherPresenter presenter;
    /**
     * Holds the list from the last showWeather call that had a non-null city; while it is null,
     * taps on the weather card are ignored.
     */
    public List<Weather> weathers;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather;
    }

    /**
     * Makes the weather card open WeatherMoreActivity with the current list and report a
     * "WeatherClickMore" event.
     */
    @Override
    public void initData() {
        ((BaseWeatherBinding2) binding).homeWeatherLayout.rootLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewClickAspect.trackClick(view);
                        if (WeatherFragment.this.weathers == null) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), WeatherMoreActivity.class);
                        // The detail screen reads the list from the "weather_list" extra, so this
                        // key must match there.
                        intent.putParcelableArrayListExtra("weather_list", (ArrayList<Weather>) WeatherFragment.this.weathers);
                        startActivity(intent);
                        AppUtils.reportEmptyEvent("WeatherClickMore");
                    }
                });
    }

    /**
     * Listeners are attached before the presenter starts its location check, and the EventBus
     * registration here is paired with the unregister in onDestroy.
     */
    @Override // from class: com.allevia.clock.todo.base.fragment.BaseFragment
    public void initView() {
        EventBus.getDefault().register(this);
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.weather_loading_animation);
        ((BaseWeatherBinding2) this.binding).loadingLayout.loadingIcon.startAnimation(loadAnimation);
        ((BaseWeatherBinding2) this.binding).homeWeatherLayout.layLocation.setOnClickListener(new SwitchCityClickListener(this));
        ((BaseWeatherBinding2) this.binding).failLayout.tvEnd.setOnClickListener(new AddCityClickListener(this));
        ((BaseWeatherBinding2) this.binding).failLayout.tvStart.setOnClickListener(new CityButtonClickListener(this));
        // The presenter gets the host activity and this fragment as its view; checkLocationState
        // then starts the flow that ends in one of the show methods.
        this.presenter = new WeatherPresenter(getActivity(), this);
        this.presenter.checkLocationState();
        // Starts the background weather refresh, which re-arms itself every 4 h.
        getActivity().sendBroadcast(new Intent(getActivity(), SetWeatherUpdateAlarmReceiver.class));
    }

    /**
     * On a location failure, shows the failure panel with only tvStart, which is bound to
     * CityButtonClickListener, and hides the icon.
     */
    public void showLocationError() {
        // The state is recorded before the activity check, so loadState reflects the last outcome
        // even when the views are not updated.
        this.loadState = 2;
        // View updates are skipped once the fragment is detached or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ((BaseWeatherBinding2) this.binding).failLayout.tvStart.setVisibility(View.VISIBLE);
        ((BaseWeatherBinding2) this.binding).failLayout.tvEnd.setVisibility(View.GONE);
        ((BaseWeatherBinding2) this.binding).failLayout.tvEnd.setText(getString(R.string.weather_add_city));
        ((BaseWeatherBinding2) this.binding).loadingLayout.rootLayout.setVisibility(View.GONE);
        ((BaseWeatherBinding2) this.binding).failLayout.ivStart.setVisibility(View.GONE);
        ((BaseWeatherBinding2) this.binding).failLayout.ivStart.setImageResource(R.drawable.weather_failed);
        ((BaseWeatherBinding2) this.binding).failLayout.tvCenter.setText(getString(R.string.weather_unable_get_location));
        ((BaseWeatherBinding2) this.binding).failLayout.llRoot.setVisibility(View.VISIBLE);
        ((BaseWeatherBinding2) this.binding).homeWeatherLayout.rootLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the weather card from the first entry of the city's list; a null city falls through to
     * showLocationError, which then overwrites loadState with 2.
     */
    public void showWeather(City city) {
        this.loadState = -1;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (city != null) {
            ((BaseWeatherBinding2) this.binding).loadingLayout.rootLayout.setVisibility(View.GONE);
            ((BaseWeatherBinding2) this.binding).failLayout.llRoot.setVisibility(View.GONE);
            ((BaseWeatherBinding2) this.binding).homeWeatherLayout.rootLayout.setVisibility(View.VISIBLE);
            String cityName = city.getCity();
            // An empty name keeps whatever location text was shown before.
            if (!TextUtils.isEmpty(cityName)) {
                ((BaseWeatherBinding2) this.binding).homeWeatherLayout.tvLocation.setText(cityName);
            }
            List<Weather> weathers = city.getWeathers();
            // With a null or empty list, the card is shown but keeps its previous values; the
            // field is still replaced below.
            if (weathers != null && weathers.size() > 0) {
                TextView textView = ((BaseWeatherBinding2) this.binding).homeWeatherLayout.tvWeatherTemperature;
                Temperature temperature = weathers.get(0).getTemperature();
                // Stays empty if parsing fails, so the temperature text is then cleared rather
                // than left stale.
                String str = "";
                try {
                    // A stored unit of 0 selects Celsius and any other value selects Fahrenheit;
                    // the highest value comes first, so highs of 27 and lows of 17 are shown as
                    // "27~17".
                    if (((Integer) new AlarmPreferences(AlarmClockApplication.getAppContext()).getTemperatureUnit().get()).intValue() == 0) {
                        ((BaseWeatherBinding2) this.binding).homeWeatherLayout.tvWeatherUnit.setText("\u00b0C");
                        int kelvinToCelsius = AppUtils.kelvinToCelsius(Float.parseFloat(temperature.getHighest()));
                        int kelvinToCelsius2 = AppUtils.kelvinToCelsius(Float.parseFloat(temperature.getLowest()));
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(kelvinToCelsius);
                        stringBuffer.append("~");
                        stringBuffer.append(kelvinToCelsius2);
                        str = stringBuffer.toString();
                    } else {
                        ((BaseWeatherBinding2) this.binding).homeWeatherLayout.tvWeatherUnit.setText("\u00b0F");
                        int kelvinToFahrenheit = AppUtils.kelvinToFahrenheit(Float.parseFloat(temperature.getHighest()));
                        int kelvinToFahrenheit2 = AppUtils.kelvinToFahrenheit(Float.parseFloat(temperature.getLowest()));
                        StringBuffer stringBuffer2 = new StringBuffer();
                        stringBuffer2.append(kelvinToFahrenheit);
                        stringBuffer2.append("~");
                        stringBuffer2.append(kelvinToFahrenheit2);
                        str = stringBuffer2.toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textView.setText(str);
                ((BaseWeatherBinding2) this.binding).homeWeatherLayout.tvDayTime.setText(TimeUtils.formatDate(weathers.get(0).getDate()));
                TextView textView2 = ((BaseWeatherBinding2) this.binding).homeWeatherLayout.tvWeatherTip;
                String description = weathers.get(0).getWeather().getDescription();
                if (!TextUtils.isEmpty(description)) {
                    // Capitalize the first letter
                    char[] charArray = description.toCharArray();
                    // Only ASCII a–z is upper-cased, by subtracting the space character (32), so
                    // "light rain" becomes "Light rain"; any other first character is left as is.
                    if (charArray[0] >= 'a' && charArray[0] <= 'z') {
                        charArray[0] = (char) (charArray[0] - ' ');
                    }
                    description = new String(charArray);
                }
                textView2.setText(description);
                ((BaseWeatherBinding2) this.binding).homeWeatherLayout.tvWeatherTip.setTypeface(Typeface.DEFAULT_BOLD);
                StringBuffer stringBuffer3 = new StringBuffer();
                stringBuffer3.append("file:///android_asset/");
                stringBuffer3.append("weather");
                stringBuffer3.append("/");
                stringBuffer3.append(weathers.get(0).getWeather().getMain());
                stringBuffer3.append(".png");
                // Glide is given the application context, so the load follows the application's
                // lifecycle rather than this fragment's.
                Glide.with(AlarmClockApplication.getAppContext()).load(stringBuffer3.toString()).into(((BaseWeatherBinding2) this.binding).homeWeatherLayout.ivWeather);
            }
            // This assignment happens even for a null or empty list, which disables the card's
            // click handling again when the list is null.
            this.weathers = weathers;
            return;
        }
        showLocationError();
    }

    /**
     * Unlike the other show methods, this neither checks the activity nor changes loadState.
     */
    public void showLoading() {
        ((BaseWeatherBinding2) this.binding).loadingLayout.rootLayout.setVisibility(View.VISIBLE);
        ((BaseWeatherBinding2) this.binding).failLayout.llRoot.setVisibility(View.GONE);
        ((BaseWeatherBinding2) this.binding).homeWeatherLayout.rootLayout.setVisibility(View.GONE);
    }

    /**
     * On a network failure, shows tvEnd, which is bound to AddCityClickListener, with the refresh
     * text, and shows the network error icon.
     */
    public void showNetError() {
        this.loadState = 1;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ((BaseWeatherBinding2) this.binding).failLayout.tvStart.setVisibility(View.GONE);
        ((BaseWeatherBinding2) this.binding).failLayout.tvEnd.setVisibility(View.VISIBLE);
        ((BaseWeatherBinding2) this.binding).failLayout.tvEnd.setText(getString(R.string.weather_refresh));
        ((BaseWeatherBinding2) this.binding).loadingLayout.rootLayout.setVisibility(View.GONE);
        ((BaseWeatherBinding2) this.binding).failLayout.ivStart.setVisibility(View.VISIBLE);
        ((BaseWeatherBinding2) this.binding).failLayout.ivStart.setImageResource(R.drawable.weather_net_error);
        ((BaseWeatherBinding2) this.binding).failLayout.tvCenter.setText(getString(R.string.weather_net_error));
        ((BaseWeatherBinding2) this.binding).failLayout.llRoot.setVisibility(View.VISIBLE);
        ((BaseWeatherBinding2) this.binding).homeWeatherLayout.rootLayout.setVisibility(View.GONE);
    }

    /**
     * The request and result codes are ignored: after any returning activity, a LocationRunnable
     * is posted 500 ms later and, when no city is cached, a location request is started.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        WeatherPresenter weatherPresenter = this.presenter;
        LocationFinder locationFinder = LocationFinder.obtain(weatherPresenter.activity);
        locationFinder.handler.postDelayed(new LocationRunnable(locationFinder), 500L);
        if (!CityCache.getInstance().hasCachedCity()) {
            weatherPresenter.requestLocation();
        }
    }

    /**
     * Once the token is initialised, the whole location and weather flow is re-run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitTokenEvent(InitTokenEvent event) {
        this.presenter.checkLocationState();
    }

    /**
     * This overloads the name above; EventBus picks the handler by parameter type, so this one
     * receives LatLngItem posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitTokenEvent(LatLngItem latLngItem) {
        if (latLngItem != null) {
            LatLng latLng = latLngItem.latLng;
            if (latLng != null) {
                double latitude = latLng.latitude;
                double longitude = latLng.longitude;
                // saveLocation takes longitude first, while loadWeather below takes latitude
                // first, so keep the argument order of each call.
                LocationCache.instance.saveLocation(longitude, latitude);
                this.presenter.loadWeather(latitude, longitude);
            }
        }
    }

    /**
     * A TokenErrorSignal re-runs the location check in the same way as token initialisation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationPermissionGrantedEvent(TokenErrorSignal signal) {
        this.presenter.checkLocationState();
    }

    /**
     * Rather than redrawing the temperature here, the full check is run again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTemperatureUnitChangedEvent(TemperatureUnitChangedEvent event) {
        this.presenter.checkLocationState();
    }

    /**
     * The presenter is null if initView never ran. Otherwise location updates stop, and any
     * in-flight Retrofit calls for city weather and geolocation are cancelled.
     */
    @Override
    public void onDestroy() {
        WeatherPresenter weatherPresenter = this.presenter;
        if (weatherPresenter != null) {
            weatherPresenter.stopLocationUpdates();
            CityWeatherRequest cityWeatherRequest = weatherPresenter.weatherRepository;
            if (cityWeatherRequest != null) {
                retrofit2.Call<City> cityCall = cityWeatherRequest.call;
                if (cityCall != null) {
                    cityCall.cancel();
                }
            }
            GeoLocateRequest geoLocateRequest = weatherPresenter.geoLocateRequester;
            if (geoLocateRequest != null) {
                retrofit2.Call<GeoLocate> geoLocateCall = geoLocateRequest.call;
                if (geoLocateCall != null) {
                    geoLocateCall.cancel();
                }
            }
        }
        super.onDestroy();
        // Unregistering runs after super.onDestroy, so events posted in between can still reach
        // this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A failed token refresh shows the network error only when no token is stored; if one exists,
     * the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TokenRefreshFailedEvent event) {
        if (TextUtils.isEmpty(AppSettings.getInstance().getToken())) {
            showNetError();
        }
    }

    /**
     * Re-runs the check only when location permission was missing and has since been granted, for
     * example in system settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        WeatherPresenter weatherPresenter = this.presenter;
        if (!weatherPresenter.locationPermitted && weatherPresenter.locationHelper.hasLocationPermission()) {
            weatherPresenter.checkLocationState();
        }
    }
}
