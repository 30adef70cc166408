/*
 * Deletes the alarm's row by id through the provider and, only if a row was removed, cancels its
 * system alarm and refreshes services. A missing first parameter calls notifyFailure; all paths
 * return true.
 */
package app.alarm.task;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.database.entity.AlarmEntityDao;

import app.alarm.scheduler.AlarmScheduler;
import app.lifecycle.ServiceUpdater;
import app.provider.ProviderUris;
import app.task.BackgroundTask;

/**
 * 说明：删除闹钟数据并取消系统闹钟
 */

public class AlarmDeleteTask extends BackgroundTask {

    @Override
    public Object doInBackground(Object[] params) {
        Alarm[] alarms = (Alarm[]) params;
        boolean ret = false;
        Alarm alarm = null;
        try {
            alarm = alarms[0];
        } catch (Exception e) {
            notifyFailure();
            return true;
        }
        try {
            final String where = AlarmEntityDao.Properties.Id.columnName + " = ?";
            // The id is bound as a selection argument, so only rows whose id column equals it
            // exactly are deleted.
            final String[] whereArgs = {alarm.getId()};
            int delete = AlarmClockApplication.getAppContext()
                    .getContentResolver()
                    .delete(ProviderUris.alarmDeleteUri, where, whereArgs);
            if (delete > 0) {
                ret = true;
            }
        } catch (Exception e) {
        }
        if (ret) {
            try {
                if (alarm != null) {
                    // Cancelling rebuilds the intent from the alarm's id and snooze flag, so the
                    // in-memory object still matches after its row is gone.
                    try {
                        new AlarmScheduler().cancelAlarm(alarm);
                    } catch (Exception e) {
                    }
                }
                new ServiceUpdater().updateServices();
            } catch (Exception e) {
            }
        }
        return true;
    }
}
