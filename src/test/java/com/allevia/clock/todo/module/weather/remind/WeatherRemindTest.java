/*
 * Tests the weather reminder settings screen against AlarmPreferences and the alarm manager. It
 * also supplies two static clock helpers that the other weather tests use. The first test clicks
 * switches, steppers and type icons and reads back the stored preference after each click. The
 * second toggles the alert times and polls for the armed or cancelled alarm, since arming happens
 * off the main thread. localHour fakes the local hour by moving the default zone, so callers must
 * restore the zone; next gives the expected trigger time for an hour.
 */
package com.allevia.clock.todo.module.weather.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;

import com.allevia.clock.todo.module.weather.alert.receiver.WeatherAlertReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.Set;
import java.util.TimeZone;

import app.AlarmPreferences;

@RunWith(RobolectricTestRunner.class)
public class WeatherRemindTest {
    /**
     * Built on the same application the activity runs in, so reads here see what the screen
     * stored.
     */
    private final AlarmPreferences prefs = new AlarmPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void switchesSteppersAndTypesChangeTheStoredSettings() {
        // the below/above/change switches, ± steppers and weather types store what they show
        WeatherRemindActivity a = Robolectric.buildActivity(WeatherRemindActivity.class).setup().get();
        // Defaults on first open: a below value of 4 and rain selected.
        assertEquals("4", a.binding.tvBelow.getText().toString());
        assertTrue(a.binding.ivRain.isSelected());

        a.binding.ivCheckBelow.performClick();
        assertTrue(prefs.getWeatherAlertTemperatureBelowEnable().get());
        // One + step raises the value by one, from 4 to 5, both stored and shown.
        a.binding.ivBelowAdd.performClick();
        assertEquals(5, (int) prefs.getWeatherAlertTemperatureBelowValue().get());
        assertEquals("5", a.binding.tvBelow.getText().toString());

        // Lowering the above value to 29 also switches its check on, in the stored flag and in the
        // selected state on screen.
        a.binding.ivAboveMin.performClick();
        assertEquals(29, (int) prefs.getWeatherAlertTemperatureAboveValue().get());
        assertTrue(prefs.getWeatherAlertTemperatureAboveEnable().get());
        assertTrue(a.binding.ivCheckAbove.isSelected());

        // Tapping the label turns the change switch off; the following + step (to 11) turns it
        // back on.
        a.binding.tvChangeLab.performClick();
        assertFalse(prefs.getWeatherAlertTemperatureChangeEnable().get());
        a.binding.ivChangeAdd.performClick();
        assertEquals(11, (int) prefs.getWeatherAlertTemperatureChangeValue().get());
        assertTrue(prefs.getWeatherAlertTemperatureChangeEnable().get());

        // Type icons toggle membership in the stored set. Clear is added, and Rain, selected by
        // default, is removed.
        a.binding.ivClear.performClick();
        a.binding.ivRain.performClick();
        Set<String> types = prefs.getWeatherAlertWeathers().get();
        assertTrue(types.contains("Clear"));
        assertFalse(types.contains("Rain"));
        assertFalse(a.binding.ivRain.isSelected());
    }

    @Test
    public void timeTogglesArmAndCancelTheAlertAlarms() throws Exception {
        // the 7 am / 8 pm toggles store their setting and arm the next 07:00 / 20:00 alert, or cancel it
        WeatherRemindActivity a = Robolectric.buildActivity(WeatherRemindActivity.class).setup().get();
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));

        a.binding.llCheckTime7P.performClick();
        assertTrue(prefs.getWeatherAlert7Am().get());
        ShadowAlarmManager.ScheduledAlarm alarm = awaitAlarm(alarms);
        // Armed for the next local 07:00, with extra 2 marking the 7 am source; the 8 pm alarm
        // below carries 1.
        assertEquals(next(7), alarm.getTriggerAtMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(WeatherAlertReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(2, fired.getIntExtra("WEATHER_ALERT_FROM", -1));

        a.binding.llCheckTime7P.performClick();
        assertFalse(prefs.getWeatherAlert7Am().get());
        // Cancelling also happens off the main thread, so the list is polled until it is empty,
        // for about 15 s at most.
        for (int i = 0; i < 300 && !alarms.getScheduledAlarms().isEmpty(); i++) Thread.sleep(50);
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        a.binding.llCheckTime8P.performClick();
        alarm = awaitAlarm(alarms);
        assertEquals(next(20), alarm.getTriggerAtMs());
        assertEquals(1, shadowOf(alarm.operation).getSavedIntent().getIntExtra("WEATHER_ALERT_FROM", -1));
    }

    /** RemindTimeTask arms the alarm off the main thread. */
    private static ShadowAlarmManager.ScheduledAlarm awaitAlarm(ShadowAlarmManager alarms) throws InterruptedException {
        for (int i = 0; i < 300 && alarms.getScheduledAlarms().isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Exactly one alarm is required, so a leftover alarm from an earlier toggle would fail
        // here.
        assertEquals(1, alarms.getScheduledAlarms().size());
        return alarms.getScheduledAlarms().get(0);
    }

    /** Moves the default time zone so that the local clock (which the app reads through Calendar) now shows hour:30 or so. */
    public static void localHour(int hour) {
        // currentTimeMillis counts from the UTC epoch, so taking it modulo one day gives minutes
        // past UTC midnight. Example: UTC 13:10 gives 790; for hour 8 the offset is 480+30-790 =
        // -280 minutes, so local time is 13:10 minus 4:40, which is 08:30.
        long utcMinutes = System.currentTimeMillis() / 60000 % (24 * 60);
        // ZoneOffset accepts at most ±18 hours. For hour 8 the offset lies between -929 and +510
        // minutes, which is inside that range.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) (hour * 60 + 30 - utcMinutes) * 60)));
    }

    /** The next time the clock shows hour:00. */
    public static long next(int hour) {
        // Calendar.getInstance uses the current default zone, so the result follows any localHour
        // shift.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The <= comparison treats a time equal to now as passed: at exactly 07:00:00.000, next(7)
        // returns tomorrow's 07:00.
        if (c.getTimeInMillis() <= System.currentTimeMillis()) c.add(Calendar.DATE, 1);
        return c.getTimeInMillis();
    }
}
