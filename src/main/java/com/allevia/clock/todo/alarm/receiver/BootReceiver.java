package com.allevia.clock.todo.alarm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.alarm.scheduler.AlarmRescheduler;

/** A reboot clears AlarmManager: the stored alarms are scheduled again. */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new AlarmRescheduler().rescheduleAll();
        }
    }
}
