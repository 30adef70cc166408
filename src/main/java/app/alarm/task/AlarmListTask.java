/*
 * Loads every stored alarm and returns the list sorted with Alarm.AlarmComparator, or null when
 * storage returns none.
 */
package app.alarm.task;

import com.allevia.clock.todo.alarm.bean.Alarm;

import java.util.Collections;
import java.util.List;

import app.alarm.storage.AlarmDataAccess;
import app.task.BackgroundTask;

/**
 * 说明：读取并排序所有闹钟
 */

public class AlarmListTask extends BackgroundTask {

    @Override
    public Object doInBackground(Object[] params) {
        List<Alarm> alarms = new AlarmDataAccess().getAllAlarms();
        if (alarms != null && alarms.size() > 0) {
            Collections.reverse(alarms);
            // Collections.sort is stable, so alarms the comparator ranks equal stay in reverse
            // storage order.
            Collections.sort(alarms, new Alarm.AlarmComparator());
        }
        return alarms;
    }
}
