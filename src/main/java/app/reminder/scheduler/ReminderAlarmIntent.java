/*
 * Builds the broadcast PendingIntent that delivers a serialized reminder to ReminderReceiver, and
 * cancels it. The data URI carries the reminder id, and intent matching compares data but not
 * extras. So each reminder gets its own PendingIntent, and its payload can change without breaking
 * the match.
 */
package app.reminder.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ui.util.AppUtils;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.note.bean.Reminder;
import com.allevia.clock.todo.note.receiver.ReminderReceiver;

public class ReminderAlarmIntent {

    public void cancelReminder(Reminder reminder) {

        PendingIntent pendingIntent = createPendingIntent(reminder);

        // cancel
        AlarmManager alarmManager = (AlarmManager) AlarmClockApplication
                .getAppContext().getSystemService(Context.ALARM_SERVICE);
        // AlarmManager.cancel matches by intent equality, so this freshly built PendingIntent
        // still removes the alarm armed earlier.
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    public final PendingIntent createPendingIntent(Reminder reminder) {
        Intent upIntent = new Intent();
        upIntent.setClass(AlarmClockApplication.getAppContext(), ReminderReceiver.class);
        Uri data;
        data = Uri.parse("content://com.allevia.clock.todo/reminder/" + reminder.id);
        upIntent.setData(data);
        upIntent.putExtra("REMINDER", AppUtils.toParcelBytes(reminder));
        return PendingIntent.getBroadcast(
                AlarmClockApplication.getAppContext(), 0, upIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
