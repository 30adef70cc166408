/*
 * Drives the weather alert flow under Robolectric, with a stub server standing in for the weather
 * API through ApiClient's base URL. A coordinate saved in LocationCache selects the forecast, and
 * a preference flag enables the 7 am or 8 pm alert. Each test triggers the alert, either by
 * starting the alarm task or by broadcasting an unlock. runService then takes the service the
 * receiver started, handles its intent directly and polls for notification 10008. Tests change the
 * default time zone and static caches, so setUp clears them and tearDown restores them.
 */
package com.allevia.clock.todo.module.weather.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.allevia.clock.todo.module.HomeActivity;
import com.allevia.clock.todo.module.weather.alert.service.WeatherAlertService;
import com.allevia.clock.todo.module.weather.remind.WeatherRemindTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;

import app.AlarmPreferences;
import app.home.weather.alert.task.WeatherAlertTask;
import app.net.ApiClient;
import app.weather.location.cache.LocationCache;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherAlertTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmPreferences prefs = new AlarmPreferences(app);
    /**
     * Captured when JUnit builds this instance, before the test moves the zone through localHour,
     * so tearDown can put the original back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        // Points ApiClient at the address the stub reports, so weather requests reach it instead
        // of a live service.
        ApiClient.setBaseUrl(server.baseUrl());
        // LocationCache.instance is static, so a location left by an earlier test would otherwise
        // survive; clearing it makes this test's saveLocation the only one seen.
        LocationCache.instance.mCacheBean = null;
        // Without this, services started in an earlier test would come first from
        // getNextStartedService.
        shadowOf(app).clearStartedServices();
    }

    @After
    public void tearDown() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    @Test
    public void theEightPmAlarmPostsTomorrowsAlertThatOpensHome() throws Exception {
        // the 8 pm alarm re-arms itself and runs the service; New York's thunderstorm tomorrow posts 10008, its tap opens HomeActivity FROM=1
        LocationCache.instance.saveLocation(-74.0, 40.71);
        prefs.getWeatherAlert8Pm().set(true);
        new WeatherAlertTask().start(1);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // start(1) is expected to arm exactly one alarm; its PendingIntent is kept so it can be
        // fired by hand.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        // Emptying the list before firing means any alarm found afterwards was armed by the firing
        // itself, which is what proves the re-arm.
        alarms.getScheduledAlarms().clear();
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        // The re-armed alarm must target the same instant as the one just fired.
        assertEquals(alarm.triggerAtTime, alarms.getScheduledAlarms().get(0).triggerAtTime);

        Notification n = runService();
        assertEquals("Tomorrow: Thunderstorm, 26~18\u00b0C", n.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(1, tap.getIntExtra("FROM", 0));
    }

    @Test
    public void theFirstUnlockAfterFourPostsTodaysAlertOnce() throws Exception {
        // the day's first unlock after 04:00 runs the 7 am check (London, rain tomorrow); a second unlock doesn't
        LocationCache.instance.saveLocation(-0.12, 51.5);
        prefs.getWeatherAlert7Am().set(true);
        // Shifts the zone so the local clock reads about 08:30, past 04:00, making this unlock the
        // first qualifying one of the day.
        WeatherRemindTest.localHour(8);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        assertEquals("Today: Clouds, 14~8\u00b0C", runService().extras.getString(Notification.EXTRA_TEXT));

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        // No second start: the first unlock has already used up the day's check.
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Runs the service the receiver started and waits for its notification. */
    private Notification runService() throws InterruptedException {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WeatherAlertService.class.getName(), started.getComponent().getClassName());
        // Building the service only creates it; the intent is handled by calling onHandleIntent
        // here.
        Robolectric.buildIntentService(WeatherAlertService.class, started).create().get().onHandleIntent(started);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification appears only after the stub server replies. Polling up to 300 times at
        // 50 ms (about 15 s) allows for that, and the main looper is drained each round. If it
        // never appears, the method returns null.
        for (int i = 0; i < 300 && shadowOf(manager).getNotification(10008) == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(manager).getNotification(10008);
    }
}
