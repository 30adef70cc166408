/*
 * Stores a new alarm through the provider's insert URI and, once the insert returns a positive row
 * id, registers it with AlarmManager, or cancels it when it has no positive start time, then
 * refreshes services. A bad parameter calls notifyFailure; the task returns true on every path.
 */
package app.alarm.task;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.database.entity.AlarmEntityDao;

import app.alarm.scheduler.AlarmScheduler;
import app.lifecycle.ServiceUpdater;
import app.provider.ProviderUris;
import app.task.BackgroundTask;

/**
 * 说明：保存新闹钟并设置系统闹钟
 */

public class AlarmSetTask extends BackgroundTask {

    @Override
    public Object doInBackground(Object[] params) {
        Alarm[] alarms = (Alarm[]) params;
        Alarm alarm = null;
        boolean ret = false;
        try {
            alarm = alarms[0];
            // Copying the start time before toJson makes the stored record carry it; a null or
            // missing alarm throws here and ends in notifyFailure.
            alarm.setLastStartTime(alarm.getStartTime());
        } catch (Exception e) {
            notifyFailure();
            return true;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(AlarmEntityDao.Properties.Id.columnName, alarm.getId());
            values.put(AlarmEntityDao.Properties.Alarm.columnName, alarm.toJson());

            Uri insertUri = AlarmClockApplication.getAppContext()
                    .getContentResolver()
                    .insert(ProviderUris.alarmInsertUri, values);
            if (insertUri != null) {
                if (ContentUris.parseId(insertUri) > 0) {
                    ret = true;
                }
            }
        } catch (Exception e) {
        }
        if (ret) {
            try {
                try {
                    long start = alarm.getStartTime();
                    // A start time of 0 or less is never registered; any earlier registration with
                    // the same URI is cancelled instead.
                    if (start > 0) {
                        new AlarmScheduler().setAlarm(start, alarm);
                    } else {
                        new AlarmScheduler().cancelAlarm(alarm);
                    }
                } catch (Exception e) {
                }
                // Scheduling errors are swallowed above, so services are refreshed even when
                // registration failed.
                new ServiceUpdater().updateServices();
            } catch (Exception e) {
            }
        }
        return true;
    }
}
