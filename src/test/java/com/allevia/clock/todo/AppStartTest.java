package com.allevia.clock.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final AlarmClockApplication app = (AlarmClockApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("AlarmClockPreference", 0);

    private String thresholds() {
        return prefs.getInt("weatherAlertTemperatureChangeValue", 0) + "/"
                + prefs.getInt("weatherAlertTemperatureAboveValue", 0) + "/"
                + prefs.getInt("weatherAlertTemperatureBelowValue", 0);
    }

    @Test
    public void startStoresUuidOnceAndCelsiusThresholds() {
        // The app starts: onCreate stores appUUID and the °C thresholds; a second start keeps them.
        String uuid = prefs.getString("appUUID", "");
        assertFalse(uuid.isEmpty());
        assertEquals("10/30/4", thresholds());
        app.onCreate();
        assertEquals(uuid, prefs.getString("appUUID", ""));
    }

    @Test
    public void fahrenheitUnitGivesFahrenheitThresholds() {
        // The app starts: with °F chosen and no thresholds stored, the start stores the °F defaults.
        prefs.edit().clear().putInt("temperatureUnit", 1).commit();
        app.onCreate();
        assertEquals("50/86/40", thresholds());
    }
}
