package app.weather.alert.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.allevia.clock.todo.module.weather.bean.Weather;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.AlarmPreferences;

@RunWith(RobolectricTestRunner.class)
public class WeatherAlertRulesTest {
    private final AlarmPreferences prefs = new AlarmPreferences(RuntimeEnvironment.getApplication());
    private final NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    /** A day as the server sends it: main weather, low and high in °C written as kelvin strings. */
    private static Weather day(String main, double lowC, double highC) {
        return new Gson().fromJson(String.format(Locale.ROOT, "{'weather':{'main':'%s'},'temperature':{'lowest':'%.2f','highest':'%.2f'}}",
                main, lowC + 273.15, highC + 273.15), Weather.class);
    }

    /** Runs the check for tomorrow; the reason of the alert it posted, or null. */
    private String alert(Weather today, Weather tomorrow) {
        new WeatherAlertNotifier().checkWeatherAlert(false, today, tomorrow, 1);
        Notification n = shadowOf(notifications).getNotification(10008);
        notifications.cancelAll();
        return n == null ? null : shadowOf(n.contentIntent).getSavedIntent().getStringExtra("WEATHER_ALERT_REASON");
    }

    @Test
    public void belowAndAboveAreStrictAndChangeIsInclusive() {
        // rules (°C): tomorrow's low below the limit, high above the limit, a change of at least the setting
        Weather mild = day("Clear", 10.5, 20.5);
        prefs.getWeatherAlertTemperatureBelowEnable().set(true);
        prefs.getWeatherAlertTemperatureBelowValue().set(5);
        assertEquals("temperature", alert(mild, day("Clear", 4.5, 20.5)));
        assertNull(alert(day("Clear", 5.5, 20.5), day("Clear", 5.5, 20.5)));

        prefs.getWeatherAlertTemperatureBelowEnable().set(false);
        prefs.getWeatherAlertTemperatureAboveEnable().set(true);
        prefs.getWeatherAlertTemperatureAboveValue().set(25);
        assertNull(alert(day("Clear", 10.5, 25.5), day("Clear", 10.5, 25.5)));
        assertEquals("temperature", alert(mild, day("Clear", 10.5, 26.5)));

        prefs.getWeatherAlertTemperatureAboveEnable().set(false);
        prefs.getWeatherAlertTemperatureChangeValue().set(10);
        assertEquals("temperature", alert(mild, day("Clear", 0.5, 20.5)));
        assertNull(alert(mild, day("Clear", 1.5, 20.5)));
    }

    @Test
    public void fahrenheitComparesInFahrenheit() {
        // rules (°F): the stored limit and tomorrow's kelvin low are both read in °F
        prefs.getTemperatureUnit().set(1);
        prefs.getWeatherAlertTemperatureBelowEnable().set(true);
        prefs.getWeatherAlertTemperatureBelowValue().set(41);
        assertEquals("temperature", alert(day("Clear", 4.5, 20.5), day("Clear", 4.5, 20.5)));
        assertNull(alert(day("Clear", 5.5, 20.5), day("Clear", 5.5, 20.5)));
    }

    @Test
    public void weatherTypeMatchesTomorrowUnlessItsTemperatureIsUnreadable() {
        // rules: tomorrow's weather among the chosen types (Rain, Snow, Thunderstorm) alerts; a low that isn't a number stops every rule
        Weather mild = day("Clear", 10.5, 20.5);
        assertEquals("weather", alert(mild, day("Snow", 10.5, 20.5)));
        assertNull(alert(mild, day("Clouds", 10.5, 20.5)));
        Weather unreadable = new Gson().fromJson("{'weather':{'main':'Snow'},'temperature':{'lowest':'n/a','highest':'290'}}", Weather.class);
        assertNull(alert(mild, unreadable));
    }
}
