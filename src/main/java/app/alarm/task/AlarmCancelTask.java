/*
 * Saves the alarm's current JSON through the provider's update URI and, only when at least one row
 * changed, cancels its system alarm and refreshes services through ServiceUpdater. A missing first
 * parameter calls notifyFailure; every path returns true, so the result does not signal success.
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
 * 说明：更新闹钟数据并取消系统闹钟
 */
public class AlarmCancelTask extends BackgroundTask {

    @Override
    public Object doInBackground(Object[] params) {
        Alarm[] alarms = (Alarm[]) params;
        boolean ret = false;
        Alarm alarm = null;
        try {
            // A null or empty array throws here and is reported through notifyFailure instead of
            // reaching storage.
            alarm = alarms[0];
        } catch (Exception e) {
            notifyFailure();
            return true;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(AlarmEntityDao.Properties.Id.columnName, alarm.getId());
            values.put(AlarmEntityDao.Properties.Alarm.columnName, alarm.toJson());

            // No selection is passed, so which row changes is left to the provider behind
            // alarmUpdateUri and the values given.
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
                    // A failed cancel is swallowed so that services are still refreshed.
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
