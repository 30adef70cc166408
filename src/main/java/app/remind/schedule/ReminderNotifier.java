/*
 * Posts one ongoing notification per reminder and keeps the static notifications map, keyed by
 * reminder key, which ReminderCanceller also reads and clears. On the first call for a reminder,
 * it picks a free id, records it with count 1 and posts. Later calls for a tracked reminder post
 * again only when times are enabled, there are at least two times and firstTime is non-empty.
 * Those repeat posts reuse the id and show a running count. Every post opens HomeActivity with the
 * reminder key and is then reported through AppUtils.reportTaskPopUp.
 */
package app.remind.schedule;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import app.TimeConstants;
import app.ui.util.AppUtils;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.HomeActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.module.remind.bean.RemindNotifyBean;

import java.util.HashMap;
import java.util.Map;

public class ReminderNotifier {

    /**
     * Entries leave the map only when ReminderCanceller.cancelRemind removes them, so ids stay
     * taken until then.
     */
    public static Map<String, RemindNotifyBean> notifications = new HashMap<>();

    public static void showNotification(final RemindBean remindBean, final String firstTime) {
        if (remindBean == null) {
            Integer logLevel = TimeConstants.logLevel;
            return;
        }
        // Only reminders dated today, or repeating reminders due today, are shown;
        // ReminderScheduler applies the same filter.
        boolean canService = remindBean.isToday() || (remindBean.hasRepeat() && remindBean.isRemindToday());
        if (!canService) {
            return;
        }
        int notifyId;
        String titleStr = remindBean.title;
        String contentStr = remindBean.content;
        if (notifications.containsKey(remindBean.remindKey)) {
            RemindNotifyBean remindNotify = notifications.get(remindBean.remindKey);
            // A repeat post for an already tracked reminder needs times enabled, more than one
            // time and a non-empty firstTime; otherwise the call ends without posting.
            if (remindBean.timeEnabled != 1) {
                return;
            }
            if (remindBean.times == null || remindBean.times.size() <= 1) {
                return;
            }
            if (TextUtils.isEmpty(firstTime)) {
                return;
            }
            // The count is raised before the text is built, so the second post for a reminder
            // reads "You have 2 reminders". The reused id replaces the earlier notification rather
            // than adding one.
            notifications.get(remindBean.remindKey).notifyCount++;
            contentStr = "You have " + remindNotify.notifyCount + " reminders\uff0ctap to check";
            notifyId = remindNotify.notifyId;
        } else {
            // The first post prefixes the title with firstTime when times are enabled and present;
            // for example, "08:00" and "Run" give "08:00  Run".
            if (remindBean.timeEnabled == 1) {
                if (remindBean.times != null && remindBean.times.size() > 0) {
                    if (!TextUtils.isEmpty(firstTime)) {
                        StringBuilder notifyTitleBuilder = new StringBuilder(firstTime);
                        notifyTitleBuilder.append("  ").append(remindBean.title);
                        titleStr = notifyTitleBuilder.toString();
                    }
                }
            }
            // Ids start at 10011 and grow with the map size, so with three tracked reminders the
            // next id is 10014; an id still held by a tracked reminder is skipped.
            notifyId = 10000 + 11 + notifications.size();
            while (isNotifyIdInUse(notifyId)) {
                notifyId++;
            }
            notifications.put(remindBean.remindKey, new RemindNotifyBean(notifyId, remindBean, 1));
        }

        Integer logLevel = TimeConstants.logLevel;

        Intent mainIntent = new Intent(AlarmClockApplication.getAppContext(), HomeActivity.class);
        mainIntent.putExtra("REMIND_ID", remindBean.remindKey);
        mainIntent.putExtra("FROM", 6);

        // The notification id doubles as the request code, so each reminder keeps its own tap
        // intent, and FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent mainPendingIntent = PendingIntent.getActivity(AlarmClockApplication.getAppContext(), notifyId, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager mNotificationManager = (NotificationManager) AlarmClockApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 26 and later a channel is required. It is created on every call, named after
        // RemindBean's class, at minimum importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = RemindBean.class.getName();
            String channelName = RemindBean.class.getName();
            int importance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            mChannel.enableLights(false);
            mChannel.setShowBadge(false);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(mChannel);

            Notification notification = new Notification
                    .Builder(AlarmClockApplication.getAppContext(), channelId)
                    .setSmallIcon(R.drawable.notification)
                    .setContentTitle(titleStr)
                    .setContentText(contentStr)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(mainPendingIntent)
                    .build();
            // Ongoing and no-clear flags stop the user from swiping the notification away; it goes
            // only through NotificationManager.cancel in ReminderCanceller.
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
            mNotificationManager.notify(notifyId, notification);
        } else {
            Notification notification = new Notification
                    .Builder(AlarmClockApplication.getAppContext())
                    .setSmallIcon(R.drawable.notification)
                    .setContentTitle(titleStr)
                    .setContentText(contentStr)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(mainPendingIntent)
                    .build();
            // Before channels existed, priority is set on the notification itself, here to the
            // maximum.
            notification.priority = Notification.PRIORITY_MAX;
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
            mNotificationManager.notify(notifyId, notification);
        }

        AppUtils.reportTaskPopUp(remindBean);
    }

    /**
     * Linear scan over the tracked entries; the id search uses it to step past ids that are still
     * taken.
     */
    private static boolean isNotifyIdInUse(int id) {
        for (RemindNotifyBean bean : notifications.values()) {
            if (bean.notifyId == id) {
                return true;
            }
        }
        return false;
    }
}
