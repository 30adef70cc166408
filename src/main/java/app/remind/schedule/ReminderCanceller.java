/*
 * Cancels a reminder by removing its shown notification and cancelling its scheduled alarm.
 * createPendingIntent is also used by ReminderScheduler, so both classes build the same intent for
 * a reminder: same receiver, same data URI and same request code. That is what lets
 * AlarmManager.cancel find the alarm set earlier.
 */
package app.remind.schedule;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateUtils;

import app.TimeConstants;
import app.ui.util.AppUtils;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.module.remind.bean.RemindNotifyBean;
import com.allevia.clock.todo.module.remind.notification.RemindBeanReceiver;

import java.util.Map;

public class ReminderCanceller {

    public void cancelRemind(RemindBean remindBean) {

        Integer logLevel = TimeConstants.logLevel;
        Map<String, RemindNotifyBean> notifyMap = ReminderNotifier.notifications;

        if (remindBean != null) {
            try {
                // Looks up the shown notification by reminder key in ReminderNotifier's shared
                // map. If found, the notification is cancelled by its id and the entry is removed,
                // so the id and the key are free again. Exceptions are swallowed so the alarm is
                // still cancelled.
                RemindNotifyBean remindNotify = ReminderNotifier.notifications.get(remindBean.remindKey);
                if (remindNotify != null) {
                    int notifyId = remindNotify.notifyId;
                    NotificationManager mNotificationManager = (NotificationManager) AlarmClockApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager.cancel(notifyId);
                    ReminderNotifier.notifications.remove(remindBean.remindKey);
                }
            } catch (Exception ignored) {
            }
        }

        if (remindBean == null) {
            return;
        }
        // A null bean has returned above, so the intent is built from a real reminder key and
        // timestamp.
        PendingIntent pendingIntent = createPendingIntent(remindBean);

        AlarmManager alarm = (AlarmManager) AlarmClockApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(pendingIntent);

        // After the alarm is cancelled, the PendingIntent itself is cancelled as well.
        pendingIntent.cancel();
    }

    public final PendingIntent createPendingIntent(RemindBean remindBean) {
        Intent intent = new Intent();
        intent.setClass(AlarmClockApplication.getAppContext(), RemindBeanReceiver.class);
        // Putting the reminder key in the data URI keeps intents for different reminders distinct
        // even when their request codes collide.
        String uriKey = "content://com.allevia.clock.todo/remind/" + remindBean.remindKey;
        intent.setData(Uri.parse(uriKey));
        intent.putExtra("REMIND_ME", AppUtils.toParcelBytes(remindBean));
        // The request code is the timestamp in whole seconds cast to int; for example,
        // 1,700,000,000,500 ms gives 1,700,000,000. FLAG_CANCEL_CURRENT replaces any matching
        // PendingIntent, so the fresh extras are carried.
        return PendingIntent.getBroadcast(AlarmClockApplication.getAppContext(), (int) (remindBean.timestamp / DateUtils.SECOND_IN_MILLIS), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
