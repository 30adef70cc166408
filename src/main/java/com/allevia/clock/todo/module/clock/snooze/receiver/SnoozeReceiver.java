/*
 * Handles a broadcast by dismissing the notification through NotificationHelper and, when the
 * intent carries an "alarm" parcelable, cancelling that alarm through a new AlarmScheduler.
 */
package com.allevia.clock.todo.module.clock.snooze.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.TimeConstants;
import app.alarm.scheduler.AlarmScheduler;
import app.module.clock.alert.notification.NotificationHelper;

import com.allevia.clock.todo.alarm.bean.Alarm;

public class SnoozeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before the extra is read, so the notification is dismissed even when no alarm is
        // attached.
        NotificationHelper.cancelNotification();
        Alarm alarm = intent.getParcelableExtra("alarm");
        if (alarm != null) {
             AlarmScheduler scheduler = new AlarmScheduler();
            if (alarm!=null){
                scheduler.cancelAlarm(alarm);
            }

        } else {
            Integer defaultSnooze = TimeConstants.defaultSnooze;
        }
    }
}
