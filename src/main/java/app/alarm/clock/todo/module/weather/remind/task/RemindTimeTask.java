package app.alarm.clock.todo.module.weather.remind.task;

import android.os.AsyncTask;

import app.home.weather.alert.task.WeatherAlertTask;

/**
 * Applies a changed alert time setting off the main thread: 1 the 8 pm alert, 2 the 7 am alert.
 */
public class RemindTimeTask extends AsyncTask<Integer, Void, Void> {
    @Override
    protected Void doInBackground(Integer... froms) {
        new WeatherAlertTask().start(froms[0]);
        return null;
    }
}
