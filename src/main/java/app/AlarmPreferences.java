/*
 * Gives typed access to the private SharedPreferences file "AlarmClockPreference", which holds
 * alarm, note-password, temperature-unit and weather-alert settings. Each getter builds a new
 * value wrapper around the same shared preferences, with its own key and a default that is
 * returned when nothing is stored under that key. Nothing is cached, so repeated calls give
 * separate wrapper objects that read and write the same entry. The three threshold getters at the
 * end do not have keys of their own: each returns the change, above or below alert value.
 */
package app;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;

import prefs.store.shared.values.PrefsBooleanValue;
import prefs.store.shared.values.PrefsIntValue;
import prefs.store.shared.values.PrefsLongValue;
import prefs.store.shared.values.PrefsStore;
import prefs.store.shared.values.PrefsStringSetValue;
import prefs.store.shared.values.PrefsStringValue;

public final class AlarmPreferences extends PrefsStore
{


    public AlarmPreferences(Context context)
    {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        super(context.getSharedPreferences("AlarmClockPreference", 0));
    }

    // (boolean default false)
    public final PrefsBooleanValue getDoNotAskStoragePermissionAgain()
    {
        return new PrefsBooleanValue(sharedPreferences, "doNotAskStoragePermissionAgain", Boolean.FALSE);
    }

    // (boolean default false)
    public final PrefsBooleanValue getWeatherAlert7Am()
    {
        return new PrefsBooleanValue(sharedPreferences, "isWeatherAlert7Am", Boolean.FALSE);
    }

    // (boolean default false)
    public final PrefsBooleanValue getWeatherAlert8Pm()
    {
        return new PrefsBooleanValue(sharedPreferences, "isWeatherAlert8Pm", Boolean.FALSE);
    }

    // String default ""
    public final PrefsStringValue getNotePassword()
    {
        return new PrefsStringValue(sharedPreferences, "notePassword", "");
    }

    // Integer default 0
    public final PrefsIntValue getTemperatureUnit()
    {
        return new PrefsIntValue(sharedPreferences, "temperatureUnit", 0);
    }

    // (boolean default false)
    public final PrefsBooleanValue getWeatherAlertClicked()
    {
        return new PrefsBooleanValue(sharedPreferences, "weatherAlertClicked", Boolean.FALSE);
    }

    // Long default -1
    public final PrefsLongValue getWeatherAlertId()
    {
        // A read before any alert id has been stored yields -1.
        return new PrefsLongValue(sharedPreferences, "weatherAlertId", -1L);
    }

    // (boolean default false)
    public final PrefsBooleanValue getWeatherAlertTemperatureAboveEnable()
    {
        return new PrefsBooleanValue(sharedPreferences, "weatherAlertTemperatureAboveEnable", Boolean.FALSE);
    }

    // Integer default Integer.MIN_VALUE
    public final PrefsIntValue getWeatherAlertTemperatureAboveValue()
    {
        // Until a value is written, reads return Integer.MIN_VALUE rather than a temperature. The
        // below and change values use the same default.
        return new PrefsIntValue(sharedPreferences, "weatherAlertTemperatureAboveValue", Integer.MIN_VALUE);
    }

    // (boolean default false)
    public final PrefsBooleanValue getWeatherAlertTemperatureBelowEnable()
    {
        return new PrefsBooleanValue(sharedPreferences, "weatherAlertTemperatureBelowEnable", Boolean.FALSE);
    }

    // Integer default Integer.MIN_VALUE
    public final PrefsIntValue getWeatherAlertTemperatureBelowValue()
    {
        return new PrefsIntValue(sharedPreferences, "weatherAlertTemperatureBelowValue", Integer.MIN_VALUE);
    }

    // (boolean default true)
    public final PrefsBooleanValue getWeatherAlertTemperatureChangeEnable()
    {
        // This is the only boolean in the class whose default is true.
        return new PrefsBooleanValue(sharedPreferences, "weatherAlertTemperatureChangeEnable", Boolean.TRUE);
    }

    // Integer default Integer.MIN_VALUE
    public final PrefsIntValue getWeatherAlertTemperatureChangeValue()
    {
        return new PrefsIntValue(sharedPreferences, "weatherAlertTemperatureChangeValue", Integer.MIN_VALUE);
    }

    // String default ""
    public final PrefsStringValue getWeatherAlertTodayWeather()
    {
        return new PrefsStringValue(sharedPreferences, "weatherAlertTodayWeather", "");
    }

    // String default ""
    public final PrefsStringValue getWeatherAlertTomorrowWeather()
    {
        return new PrefsStringValue(sharedPreferences, "weatherAlertTomorrowWeather", "");
    }

    // StringSet default ["Rain", "Snow", "Thunderstorm"]
    public final PrefsStringSetValue getWeatherAlertWeathers()
    {
        // A new default set is built on each call, so changing one returned default does not
        // affect later calls.
        HashSet set = new HashSet<>(Arrays.asList(new String[]{"Rain", "Snow", "Thunderstorm"}));
        return new PrefsStringSetValue(sharedPreferences, "weatherAlertWeathers", set);
    }

    // The start defaults (10/30/4 °C, 50/86/40 °F) go to the change/above/below alert values.
    public final PrefsIntValue getMildTemperatureThreshold()
    {
        // Shares the "weatherAlertTemperatureChangeValue" key, so writing a mild threshold also
        // changes the change alert value.
        return getWeatherAlertTemperatureChangeValue();
    }

    public final PrefsIntValue getHighTemperatureThreshold()
    {
        // Reads and writes the same entry as the above-temperature alert value.
        return getWeatherAlertTemperatureAboveValue();
    }

    public final PrefsIntValue getLowTemperatureThreshold()
    {
        // Reads and writes the same entry as the below-temperature alert value.
        return getWeatherAlertTemperatureBelowValue();
    }
}
