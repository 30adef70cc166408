/*
 * Checks the periodic weather refresh. A broadcast to SetWeatherUpdateAlarmReceiver should arm an
 * alarm about four hours out. Firing that alarm should re-arm it and start WeatherUpdateService.
 * Running the service against a stub server should then fill CityCache for the saved coordinates.
 * The local clock is shifted to about 08:30 so the firing counts as before noon.
 */
package com.allevia.clock.todo.module.weather.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.allevia.clock.todo.module.weather.remind.WeatherRemindTest;
import com.allevia.clock.todo.module.weather.update.receiver.SetWeatherUpdateAlarmReceiver;
import com.allevia.clock.todo.module.weather.update.service.WeatherUpdateService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;

import app.net.ApiClient;
import app.weather.location.cache.CityCache;
import app.weather.location.cache.LocationCache;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherUpdateTest {
    /**
     * 4 × 3600 × 1000 = 14,400,000 ms.
     */
    private static final long FOUR_HOURS = 4 * 3600 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    private ApiServer server;

    @After
    public void tearDown() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    @Test
    public void theUpdateAlarmReArmsEveryFourHoursAndRefreshesTheCityBeforeNoon() throws Exception {
        // the update alarm arms itself 4 h ahead; firing before noon it re-arms and refreshes the cached city's weather (Tokyo)
        server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.baseUrl());
        // Both caches are reached through static fields. Clearing them makes the final poll wait
        // for this run's refresh, not a value left by another test.
        CityCache.getInstance().city = null;
        LocationCache.instance.mCacheBean = null;
        LocationCache.instance.saveLocation(139.65, 35.68);
        WeatherRemindTest.localHour(8);
        // Clears services started earlier, so the next started service is the one this alarm
        // triggers.
        shadowOf(app).clearStartedServices();

        app.sendBroadcast(new Intent(app, SetWeatherUpdateAlarmReceiver.class));
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        // The 60,000 ms tolerance absorbs the time between arming the alarm and reading the clock
        // here.
        assertEquals(FOUR_HOURS, alarm.triggerAtTime - System.currentTimeMillis(), 60000);

        // Emptying the list before firing makes the alarm read afterwards the one the firing
        // re-armed.
        alarms.getScheduledAlarms().clear();
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        assertEquals(FOUR_HOURS, alarms.getScheduledAlarms().get(0).triggerAtTime - System.currentTimeMillis(), 60000);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WeatherUpdateService.class.getName(), started.getComponent().getClassName());
        // Building the service only creates it; the intent is handled by calling onHandleIntent
        // directly.
        Robolectric.buildIntentService(WeatherUpdateService.class, started).create().get().onHandleIntent(started);
        // The refresh lands asynchronously, so this polls up to 300 times at 50 ms and drains the
        // main looper each round.
        for (int i = 0; i < 300 && CityCache.getInstance().city == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Tokyo", CityCache.getInstance().city.getCity());
    }
}
