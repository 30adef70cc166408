/*
 * Sets the static pending counter back to zero and removes the notification posted with id 10005
 * through the system NotificationManager; any failure in the lookup or the cancel is swallowed.
 */
package app.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.allevia.clock.todo.AlarmClockApplication;


/**
 * 取消通知的工具类
 */
public class NotificationCanceller {
    public static int pendingNotifications = 0;
    public static void cancelNotification() {
        // The counter is cleared before the cancel call, so it reads zero even when the cancel
        // throws.
        pendingNotifications = 0;
        try {
            Context context = AlarmClockApplication.getAppContext();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(10005);
        } catch (Exception e) {

        }
    }
}
