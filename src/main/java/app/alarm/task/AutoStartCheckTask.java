/*
 * Reads the autoStartClicked preference and, when it is not set, loads the stored alarms; every
 * path returns true, so callers learn nothing from the result.
 */
package app.alarm.task;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.alarm.bean.Alarm;

import java.util.List;

import app.alarm.storage.AlarmDataAccess;
import app.task.BackgroundTask;
import prefs.store.shared.values.PrefsBooleanValue;

/**
 * 说明：检查用户是否已点击过自启动设置
 */


public class AutoStartCheckTask extends BackgroundTask {

    @Override
    public Object doInBackground(Object[] params) {
        // The default Boolean.FALSE makes a missing key read as not clicked.
        boolean clicked = (Boolean) new PrefsBooleanValue(
                AlarmClockApplication.getPreferences().sharedPreferences,
                "autoStartClicked",
                Boolean.FALSE).get();
        if (clicked) {
            return true;
        } else {
            List<Alarm> alarms = new AlarmDataAccess().getAllAlarms();
            // A null list and an empty list both end the check early.
            if (alarms == null || alarms.isEmpty()) {
                return true;
            }
            for (Alarm alarm : alarms) {
            }

            return true;
        }
    }
}
