/*
 * Writes an edited alarm back through the provider's update URI, then re-registers it with
 * AlarmManager, or cancels it when its start time is 0 or less, and refreshes services.
 */
package app.alarm.task;

import android.content.ContentValues;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.database.entity.AlarmEntityDao;

import app.alarm.scheduler.AlarmScheduler;
import app.lifecycle.ServiceUpdater;
import app.provider.ProviderUris;
import app.task.BackgroundTask;

/**
 * 说明：更新闹钟数据并重新设置系统闹钟
 */

public class AlarmUpdateTask extends BackgroundTask {

    /**
     * Saves the edited alarm and re-registers it. Like the set and toggle tasks, it copies the
     * start time to lastStartTime first. Scheduling runs only when the update changed at least one
     * row.
     */
    @Override
    public Object doInBackground(Object[] params) {
        Alarm[] alarms = (Alarm[]) params;
        Alarm alarm = null;
        boolean ret = false;
        try {
            alarm = alarms[0];
            // A null or empty parameter array, or a null first element, throws here and is
            // reported through notifyFailure.
            alarm.setLastStartTime(alarm.getStartTime());
        } catch (Exception e) {
            notifyFailure();
            return true;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(AlarmEntityDao.Properties.Id.columnName, alarm.getId());
            values.put(AlarmEntityDao.Properties.Alarm.columnName, alarm.toJson());

            // The update carries no selection; the provider picks the row from the values.
            int update = AlarmClockApplication.getAppContext()
                    .getContentResolver()
                    .update(ProviderUris.alarmUpdateUri, values, null, null);
            if (update > 0) {
                ret = true;
            }
        } catch (Exception e) {
        }
        if (ret) {
            try {
                if (alarm != null) {
                    try {
                        long start = alarm.getStartTime();
                        // setAlarm cancels any earlier registration first, so a changed time
                        // replaces the old alarm instead of adding a second one.
                        if (start > 0) {
                            new AlarmScheduler().setAlarm(start, alarm);
                        } else {
                            new AlarmScheduler().cancelAlarm(alarm);
                        }
                    } catch (Exception e) {
                    }
                }
                // Services are refreshed even when scheduling threw, since that error is swallowed
                // above.
                new ServiceUpdater().updateServices();
            } catch (Exception e) {
            }
        }
        return true;
    }
}
