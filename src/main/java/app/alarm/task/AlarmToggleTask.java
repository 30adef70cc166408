/*
 * Saves an alarm whose on/off state changed, then brings its system registration in line: an
 * opened alarm with a positive start time is registered, anything else is cancelled. Services are
 * refreshed in both branches once the row update succeeds; nothing further runs when no row
 * changed. Every path returns true, with notifyFailure on a missing parameter.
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
 * 说明：更新闹钟开关状态，开启时设置系统闹钟，关闭时取消
 */

public class AlarmToggleTask extends BackgroundTask {

    @Override
    public Object doInBackground(Object[] params) {
        Alarm[] alarms = (Alarm[]) params;
        boolean ret = false;
        Alarm alarm = null;
        try {
            alarm = alarms[0];
            // lastStartTime is set before serializing so the saved JSON includes it.
            alarm.setLastStartTime(alarm.getStartTime());
        } catch (Exception e) {
            notifyFailure();
            return true;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(AlarmEntityDao.Properties.Id.columnName, alarm.getId());
            values.put(AlarmEntityDao.Properties.Alarm.columnName, alarm.toJson());

            int update = AlarmClockApplication.getAppContext()
                    .getContentResolver()
                    .update(ProviderUris.alarmUpdateUri, values, null, null);
            if (update > 0) {
                ret = true;
            }
        } catch (Exception e) {
        }
        if (ret) {
            boolean opened;
            try {
                // isOpened is read in its own guard; if it throws, notifyFailure runs even though
                // the row has already been updated.
                opened = alarm.isOpened();
            } catch (Exception e) {
                notifyFailure();
                return true;
            }
            try {
                // Example: an opened alarm with start time 0 still ends in cancelAlarm, the same
                // outcome as switching it off.
                if (opened) {
                    try {
                        long start = alarm.getStartTime();
                        if (start > 0) {
                            new AlarmScheduler().setAlarm(start, alarm);
                        } else {
                            new AlarmScheduler().cancelAlarm(alarm);
                        }
                    } catch (Exception e) {
                    }
                    new ServiceUpdater().updateServices();
                } else {
                    try {
                        new AlarmScheduler().cancelAlarm(alarm);
                    } catch (Exception e) {
                    }
                    new ServiceUpdater().updateServices();
                }
            } catch (Exception e) {
            }
        }
        return true;
    }
}
