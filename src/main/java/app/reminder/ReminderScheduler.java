/*
 * Cancels a reminder's scheduled broadcast by rebuilding a PendingIntent that matches the one used
 * to schedule it and cancelling it in AlarmManager.
 */
package app.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.note.bean.Reminder;
import com.allevia.clock.todo.note.receiver.ReminderReceiver;

import app.ui.util.AppUtils;

public class ReminderScheduler {
    /**
     * A null reminder is ignored, and any exception is swallowed, so callers get no signal of
     * failure.
     */
    public void cancelReminder(Reminder reminder) {

        try {
            if (reminder != null) {

                Intent intent = new Intent();
                intent.setClass(AlarmClockApplication.getAppContext(), ReminderReceiver.class);
                // The data URI carries the reminder id; intent matching compares data but not
                // extras, so the URI is what makes each reminder's PendingIntent distinct.
                intent.setData(Uri.parse("content://com.allevia.clock.todo/reminder/" + reminder.id));
                intent.putExtra("REMINDER", AppUtils.toParcelBytes(reminder));
                // Request code 0 and this intent must match how the reminder was scheduled, or the
                // cancel finds nothing; FLAG_CANCEL_CURRENT replaces any existing match.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(AlarmClockApplication.getAppContext(),
                        0,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager am = (AlarmManager) AlarmClockApplication.getAppContext()
                        .getSystemService(Context.ALARM_SERVICE);
                // Removes any pending alarm whose PendingIntent matches this one.
                am.cancel(pendingIntent);
                // Also cancels the PendingIntent itself so it can no longer be sent.
                pendingIntent.cancel();
            }
        } catch (Exception e) {
            return;
        }
    }
}
