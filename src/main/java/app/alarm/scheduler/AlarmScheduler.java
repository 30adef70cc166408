/*
 * Registers and cancels alarms with the system AlarmManager, delivering them as broadcasts to
 * AlarmReceiver. Both setAlarm and cancelAlarm build their PendingIntent through
 * buildPendingIntent, so an alarm is identified by its intent data URI: one path for snooze alarms
 * and one for regular ones, each ending in the alarm id. The whole alarm also rides in the intent
 * as parcel bytes, a snapshot taken at registration. setAlarm cancels first, so registering the
 * same alarm twice replaces it instead of adding a second one.
 */
package app.alarm.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.alarm.receiver.AlarmReceiver;

import app.ui.util.AppUtils;

/**
 * 说明：通过 AlarmManager 设置和取消系统闹钟
 */

public class AlarmScheduler {

    public void cancelAlarm(Alarm alarm) {
        PendingIntent pendingIntent = buildPendingIntent(alarm);

        AlarmManager am = (AlarmManager) AlarmClockApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);

        // The PendingIntent built above exists only to match the registered one; cancelling it
        // leaves no live PendingIntent behind.
        pendingIntent.cancel();
    }

    /**
     * Every alarm uses request code 0, so different alarms are told apart only by the data URI;
     * FLAG_CANCEL_CURRENT drops any existing PendingIntent with the same URI, so the extras always
     * carry the alarm as passed now.
     */
    public final PendingIntent buildPendingIntent(Alarm alarm) {
        Intent intent = new Intent();
        intent.setClass(AlarmClockApplication.getAppContext(), AlarmReceiver.class);
        if (alarm.fromSnooze()) {
            intent.setData(Uri.parse("content://com.allevia.clock.todo/snooze/" + alarm.getId()));
        } else {
            intent.setData(Uri.parse("content://com.allevia.clock.todo/alarm/" + alarm.getId()));
        }
        intent.putExtra("ALARM", AppUtils.toParcelBytes(alarm));
        return PendingIntent.getBroadcast(
                AlarmClockApplication.getAppContext(),
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Clears any earlier registration first. On API 23 and later the exact alarm also fires during
     * Doze idle. If the exact alarm is refused, an inexact alarm is registered instead.
     */
    public void setAlarm(long start, Alarm alarm) {
        cancelAlarm(alarm);

        PendingIntent pendingIntent = buildPendingIntent(alarm);

        if (pendingIntent != null) {
            try {
                AlarmManager am = (AlarmManager) AlarmClockApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
                if (Build.VERSION.SDK_INT >= 23) {
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, start, pendingIntent);
                } else {
                    am.setExact(AlarmManager.RTC_WAKEUP, start, pendingIntent);
                }
            } catch (Exception e) {
                // 精确闹钟被拒绝时改用非精确闹钟
                AlarmManager am = (AlarmManager) AlarmClockApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
                if (Build.VERSION.SDK_INT >= 23) {
                    am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, start, pendingIntent);
                } else {
                    am.set(AlarmManager.RTC_WAKEUP, start, pendingIntent);
                }
            }
        }
    }
}
