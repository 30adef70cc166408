/*
 * Checks the weather card, WeatherFragment, hosted in a bare FragmentActivity and fed by a local
 * API server. It covers the card's location, temperatures, icon and unit, the fail panel shown
 * when network, permission or location is lacking, and the city-search intents its buttons start.
 * Before each test reset() points the app's network and geolocation URLs at that server and clears
 * cached location, city and settings singletons. After each test the host is destroyed and the
 * server stopped. Loading runs off the main thread, so tests poll with waitFor. The static helpers
 * are public so other tests can host the card the same way.
 */
package com.allevia.clock.todo.module.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.SearchCityActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.AlarmPreferences;
import app.core.alarm.clock.module.weather.event.TemperatureUnitChangedEvent;
import app.databinding.BaseWeatherBinding2;
import app.net.ApiClient;
import app.settings.AppSettings;
import app.util.SharedPrefs;
import app.weather.geo.api.GeoLocateRequest;
import app.weather.location.cache.CityCache;
import app.weather.location.cache.LocationCache;
import app.weather.location.fetch.LocationFinder;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherCardTest {
    /**
     * Started fresh in setUp and stopped in tearDown.
     */
    private ApiServer server;
    /**
     * Set by open(), which every test here calls before tearDown destroys the host.
     */
    private ActivityController<FragmentActivity> host;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        reset(server);
        // Frames advance only with the looper clock, as in RemindTests.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        host.destroy();
        server.stop();
    }

    /** Points the app at the server stand-in and forgets what an earlier test cached. */
    public static void reset(ApiServer server) {
        ApiClient.setBaseUrl(server.baseUrl());
        // The key parameter is left empty, so requests go to this server's geolocation path; one
        // test swaps in a path that finds nothing.
        GeoLocateRequest.url = server.baseUrl() + "geolocation/v1/geolocate?key=";
        // Nulling these makes the next test look up its location, city and settings again instead
        // of reusing an earlier test's result.
        LocationFinder.instance = null;
        CityCache.getInstance().city = null;
        LocationCache.instance.mCacheBean = null;
        AppSettings.instance = null;
        SharedPrefs.instance = null;
    }

    /** Debuggable build (no Play-services check) with the location permission. */
    public static void allowLocation() {
        // The flag is OR-ed in, so the application's other flags are kept.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    WeatherFragment open() {
        WeatherFragment fragment = new WeatherFragment();
        host = host(fragment);
        return fragment;
    }

    /** Shows the card in an activity of its own (destroy it at the end: the card leaves EventBus). */
    public static ActivityController<FragmentActivity> host(WeatherFragment fragment) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment synchronously, so its view exists when the caller gets
        // the host back.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of a 50 ms real sleep and a 100 ms looper advance, about 15 s of wall
        // time; on timeout it returns quietly and the caller's next assertion reports the failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // The real sleep gives other threads, such as network calls, time to finish; idling
            // only advances the looper clock.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    public static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void showsTheGeolocatedCityInTheChosenUnit() throws Exception {
        // no device fix comes, so the geolocation call (en-US) places the card in New York; the card and its panels bind once
        allowLocation();
        BaseWeatherBinding2 b = open().binding;
        // The location text is what the wait watches; once it reads New York the other fields are
        // asserted directly.
        waitFor(() -> text(b.homeWeatherLayout.tvLocation).equals("New York"));
        assertEquals(View.VISIBLE, b.homeWeatherLayout.rootLayout.getVisibility());
        assertEquals("New York", text(b.homeWeatherLayout.tvLocation));
        assertEquals("22~14", text(b.homeWeatherLayout.tvWeatherTemperature));
        assertEquals("\u00b0C", text(b.homeWeatherLayout.tvWeatherUnit));
        assertEquals("Clear sky", text(b.homeWeatherLayout.tvWeatherTip));
        // executePendingBindings plus the check after it show that no binding update is left
        // waiting.
        b.executePendingBindings();
        assertFalse(b.hasPendingBindings());
        // The icon arrives later than the text, so it gets its own wait.
        waitFor(() -> b.homeWeatherLayout.ivWeather.getDrawable() instanceof BitmapDrawable);
        assertTrue(b.homeWeatherLayout.ivWeather.getDrawable() instanceof BitmapDrawable);
        new AlarmPreferences(RuntimeEnvironment.getApplication()).getTemperatureUnit().set(1);
        // Storing °F and posting the event is enough: the °F values are asserted with no idle or
        // wait in between.
        EventBus.getDefault().post(new TemperatureUnitChangedEvent());
        assertEquals("72~58", text(b.homeWeatherLayout.tvWeatherTemperature));
        assertEquals("\u00b0F", text(b.homeWeatherLayout.tvWeatherUnit));
        b.homeWeatherLayout.layLocation.performClick();
        // Tapping the location opens the city search with from = 1; the fail panel's city button
        // uses 0.
        assertEquals(1, started(b).getIntExtra("from", -1));
    }

    @Test
    public void aDeviceFixPlacesTheCardWhenGeolocationFindsNothing() throws Exception {
        // the geolocation call finds nothing, so the device's network fix places the card in London
        allowLocation();
        // With geolocation finding nothing, the card has to use the device's location reading.
        GeoLocateRequest.url = server.baseUrl() + "nowhere?key=";
        BaseWeatherBinding2 b = open().binding;
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        ShadowLocationManager locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        // The location is simulated again on every poll, so it still reaches a listener the card
        // registers after polling begins.
        waitFor(() -> {
            locations.simulateLocation(fix);
            return text(b.homeWeatherLayout.tvLocation).equals("London");
        });
        assertEquals("14~8", text(b.homeWeatherLayout.tvWeatherTemperature));
    }

    @Test
    public void noNetworkShowsTheNetworkPanelAndRefreshLoads() throws Exception {
        // without network the card shows the network-error panel; Refresh with network back loads it
        allowLocation();
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // Kept so the original network can be restored before Refresh.
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the fail panel is showing right after open(), with no wait.
        connectivity.setActiveNetworkInfo(null);
        BaseWeatherBinding2 b = open().binding;
        assertEquals(View.VISIBLE, b.failLayout.llRoot.getVisibility());
        assertEquals(string(R.string.weather_net_error), text(b.failLayout.tvCenter));
        connectivity.setActiveNetworkInfo(network);
        // tvEnd is the panel's refresh button; with the network back, the card loads New York as
        // in the first test.
        b.failLayout.tvEnd.performClick();
        waitFor(() -> text(b.homeWeatherLayout.tvLocation).equals("New York"));
        assertEquals(View.GONE, b.failLayout.llRoot.getVisibility());
    }

    @Test
    public void noPermissionShowsThePermissionPanelUntilGranted() throws Exception {
        // without the location permission the card asks for it and shows the permission panel; granted, it loads on resume
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // Only the debuggable flag was set, not the permission, so the card requests
        // ACCESS_COARSE_LOCATION from its activity and shows the permission panel.
        WeatherFragment fragment = open();
        BaseWeatherBinding2 b = fragment.binding;
        assertEquals(string(R.string.weather_permission_error), text(b.failLayout.tvCenter));
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(fragment.getActivity()).getLastRequestedPermission().requestedPermissions[0]);
        allowLocation();
        // Calling onResume directly runs the card's resume check again now that the permission is
        // granted.
        fragment.onResume();
        waitFor(() -> text(b.homeWeatherLayout.tvLocation).equals("New York"));
        assertEquals(View.VISIBLE, b.homeWeatherLayout.rootLayout.getVisibility());
    }

    @Test
    public void locationErrorOffersTheCitySearch() {
        // without Play services (release build) the card shows the location panel; its city button opens the search
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The permission is granted but the debuggable flag is not, so the Play-services check
        // applies and the location error shows.
        BaseWeatherBinding2 b = open().binding;
        assertEquals(string(R.string.weather_unable_get_location), text(b.failLayout.tvCenter));
        // tvStart is the panel's city button.
        b.failLayout.tvStart.performClick();
        assertEquals(0, started(b).getIntExtra("from", -1));
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The search screen the card's button opened. */
    static Intent started(BaseWeatherBinding2 b) {
        // The card's context is its host activity, whose shadow records the started intent; the
        // target class is checked before the intent is returned for its extra.
        Intent intent = shadowOf((Activity) b.getRoot().getContext()).getNextStartedActivity();
        assertEquals(SearchCityActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
