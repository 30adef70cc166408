/*
 * Shows and cancels the ongoing dismiss notification, id 50001, and keeps DismissState.active in
 * step with it. The constructor stores its context in the static appContext, which the static
 * cancelNotification also uses to stop DismissService. If no instance has been constructed, cancel
 * removes the notification but does not stop the service. Tapping the notification opens
 * HomeActivity with the extra FROM set to 4.
 */
package app.alarm.feature.dismiss.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.dismiss.service.DismissService;
import com.allevia.clock.todo.core.service.CoreService;
import com.allevia.clock.todo.module.HomeActivity;

import app.state.DismissState;

public class DismissNotifier {

    public static Context appContext;

    public DismissNotifier(Context context) {
        // Static, so each new instance replaces the context that every earlier instance and
        // cancelNotification use.
        appContext = context;
    }


    /**
     * Shows the ongoing dismiss notification.
     */
    public void showNotification() {
        // Marked active before the notification is built. Only cancelNotification clears it.
        DismissState.getInstance().active = true;
        Intent intent = new Intent(AlarmClockApplication.getAppContext(), HomeActivity.class);
        intent.putExtra("FROM", 4);
        PendingIntent pendingIntent = PendingIntent.getActivity(AlarmClockApplication.getAppContext(), 0, intent, 134217728);
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and name are both the CoreService class name. The system makes no
            // change when a channel with an existing id is created again with the same values, so
            // doing it on each call is harmless.
            String NOTIFICATION_CHANNEL_ID = CoreService.class.getName();
            String channelName = CoreService.class.getName();
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_MIN);
            mChannel.enableLights(false);
            mChannel.setShowBadge(false);
            // IMPORTANCE_MIN and VISIBILITY_SECRET keep the notification quiet and hidden on the
            // lock screen.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationManager.createNotificationChannel(mChannel);
            Notification notification = new Notification.Builder(appContext, NOTIFICATION_CHANNEL_ID).setSmallIcon(R.drawable.notification)
                    .setContentText(appContext.getString(R.string.notification_dismiss_alarm))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .build();
            // Plain assignment replaces the builder's flags, leaving the notification ongoing and
            // not removable by the user.
            notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
            // Uses the same fixed id that cancelNotification cancels, so showing again replaces
            // the earlier notification rather than adding another.
            notificationManager.notify(50001, notification);
        } else {
            Notification notification = new Notification.Builder(appContext)
                    .setSmallIcon(R.drawable.notification)
                    .setContentText(appContext.getString(R.string.notification_dismiss_alarm))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .build();
            // Before Android O there are no channels, so priority is set on the notification
            // itself.
            notification.priority = Notification.PRIORITY_MAX;
            notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
            notificationManager.notify(50001, notification);
        }
    }

    /**
     * Cancels the dismiss notification and stops the dismiss service.
     */
    public static  void cancelNotification() {
        try {
            NotificationManager notificationManager = (NotificationManager) AlarmClockApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.cancel(50001);
            // appContext is null until some instance has been constructed, and in that case the
            // service is left running.
            if(appContext != null)
                DismissService.stopDismissService(appContext);
        } catch (Exception e) {
        }
        // Outside the try, so the state is cleared even if the cancel or the service stop throws.
        DismissState.getInstance().active = false;

    }

}
