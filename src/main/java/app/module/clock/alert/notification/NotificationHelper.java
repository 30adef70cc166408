/*
 * Cancels the notification with id 50002 through the system NotificationManager, reached via the
 * application context rather than the static context field that the constructor stores.
 */
package app.module.clock.alert.notification;

import android.app.NotificationManager;
import android.content.Context;

import app.LogConfig;

import com.allevia.clock.todo.AlarmClockApplication;

public class NotificationHelper {
    public static Context context;

    public NotificationHelper(Context context2) {
        context = context2;
    }

    public static void cancelNotification() {
        try {
            NotificationManager notificationManager = (NotificationManager) AlarmClockApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Cancelling an id that is not currently shown does nothing, so this can be called
                // whether or not the notification is up.
                notificationManager.cancel(50002);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
            Integer level = LogConfig.level;
        }
    }
}
