/*
 * Checks switching the temperature unit between °C and °F. thresholds() reads the stored unit and
 * the three weather-alert thresholds back as one string, and this test instance counts
 * TemperatureUnitChangedEvent posts. It is registered on the default EventBus before each test and
 * unregistered after it, so events counts only posts made during the current test.
 */
package com.allevia.clock.todo.module.setting.fc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.setting.SettingActivity;
import com.allevia.clock.todo.module.setting.SettingTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.AlarmPreferences;
import app.core.alarm.clock.module.weather.event.TemperatureUnitChangedEvent;

@RunWith(RobolectricTestRunner.class)
public class ChangeFCTest {
    /**
     * Starts at 0 in each test, since JUnit makes a new instance per test method.
     */
    int events;

    @Subscribe
    public void onUnitChanged(TemperatureUnitChangedEvent event) {
        events++;
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    static String thresholds() {
        AlarmPreferences p = AlarmClockApplication.getPreferences();
        // Formatted as unit:below/above/change; the assertions show 0 while °C is checked and 1
        // after °F is picked.
        return p.getTemperatureUnit().get() + ":" + p.getWeatherAlertTemperatureBelowValue().get() + "/"
                + p.getWeatherAlertTemperatureAboveValue().get() + "/" + p.getWeatherAlertTemperatureChangeValue().get();
    }

    @Test
    public void switchToFahrenheit() {
        // temperature unit: °F from the settings row converts the thresholds, posts one event, finishes
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingTest.row(settings.get().binding.recycler, 3).itemView.performClick();
        Intent started = shadowOf(settings.get()).getNextStartedActivity();
        // The starting values are below 4, above 30 and change 10, in °C.
        assertEquals("0:4/30/10", thresholds());
        ChangeFCActivity fc = Robolectric.buildActivity(ChangeFCActivity.class, started).setup().get();
        assertTrue(fc.binding.checkC.isChecked());
        fc.binding.checkF.performClick();
        // The expected values fit C × 9 / 5 + 32 with the fraction dropped: 4 gives 39.2, kept as
        // 39; 30 gives 86; 10 gives 50.
        assertEquals("1:39/86/50", thresholds());
        assertEquals(1, events);
        assertTrue(fc.isFinishing());
        // The row's label is read again after pause, resume and an idle pass.
        settings.pause().resume();
        SettingTest.idle();
        assertEquals("Temperature unit (°F)", SettingTest.row(settings.get().binding.recycler, 3).binding.labelText.getText().toString());
        // and back: °C again from the converted values (truncated)
        Robolectric.buildActivity(ChangeFCActivity.class).setup().get().binding.checkC.performClick();
        // Going back, (39 − 32) × 5 / 9 ≈ 3.9 is cut to 3, so the round trip loses a degree on the
        // lower threshold, while 86 and 50 return exactly to 30 and 10.
        assertEquals("0:3/30/10", thresholds());
        assertEquals(2, events);
    }

    @Test
    public void sameUnitOnlyFinishes() {
        // temperature unit: picking the unit in use changes nothing and closes the screen
        ChangeFCActivity fc = Robolectric.buildActivity(ChangeFCActivity.class).setup().get();
        fc.binding.checkC.performClick();
        assertTrue(fc.isFinishing());
        assertEquals("0:4/30/10", thresholds());
        assertEquals(0, events);
    }
}
