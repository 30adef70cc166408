package app.home.weather.alert.task;

import com.allevia.clock.todo.AlarmClockApplication;

import java.util.Calendar;

import app.AlarmPreferences;
import app.weather.alert.task.WeatherAlertScheduler;

/**
 * Arms the daily weather alert alarm of one source (1: 8 pm, tomorrow's weather; 2: 7 am, today's)
 * at its next time while its setting is on, and cancels it while the setting is off.
 */
public class WeatherAlertTask {
    public void start(int from) {
        AlarmPreferences preferences = AlarmClockApplication.getPreferences();
        boolean enabled = from == 1 ? preferences.getWeatherAlert8Pm().get() : preferences.getWeatherAlert7Am().get();
        WeatherAlertScheduler scheduler = new WeatherAlertScheduler();
        if (!enabled) {
            scheduler.cancelAlarm(from);
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, from == 1 ? 20 : 7);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DATE, 1);
        }
        scheduler.scheduleAlarm(calendar.getTimeInMillis(), from);
    }
}
