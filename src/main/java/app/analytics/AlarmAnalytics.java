/*
 * Turns alarm settings and alarm-screen outcomes into JSON payloads and sends them as named events
 * through the AnalyticsTracker singleton. logNewAlarm and logAlarmPopUp encode dismiss type,
 * snooze fields and time in the same way, and both call getSoundLabel for the sound field. The
 * card and permission loggers send only an action string. A JSON error is printed, and the event
 * is still sent with the fields added before it.
 */
package app.analytics;

import android.text.TextUtils;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.alarm.bean.Alarm;

import java.util.HashMap;
import java.util.Objects;

import app.analytics.AnalyticsTracker;

import org.json.JSONObject;

import app.ui.util.AppUtils;

public class AlarmAnalytics {
    static {
        new HashMap<>();
    }

    public static void logNewAlarm(Alarm alarm, boolean isModify) {
        JSONObject object = new JSONObject();
        try {
            object.put("alarmName", alarm.getName());
            // repeat is true only when getRepeat() is exactly 1; any other value records false.
            object.put("repeat", alarm.getRepeat() == 1);
            // Dismiss codes map 0 to slide, 1 to shaking and every other value to math.
            object.put("dismissType", alarm.getDismissBy() == 0 ? "slide" :
                    alarm.getDismissBy() == 1 ? "shaking" : "math");
            object.put("sound", getSoundLabel(alarm));
            // Hour and minute are joined unpadded, so 7:05 is sent as "7/5".
            object.put("time", alarm.getHour() + "/" + alarm.getMinute());
            // Snooze fields are added only when getSnooze() is 1; otherwise the payload leaves
            // them out.
            if (alarm.getSnooze() == 1) {
                // Both snooze values are the duration in milliseconds divided by 60000 and
                // truncated, so 300000 gives 5 and 90000 gives 1.
                object.put("snoozeTimes", alarm.getSnoozeDuration() / (1000 * 60L));
                object.put("snoozeDuration", alarm.getSnoozeDuration() / (1000 * 60L));
                object.put("snoozeBy", alarm.getSnoozeBy() == 0 ? "powerBtn" : "VolBtn");
            }
            object.put("modify", isModify);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent even after a caught exception, carrying whatever fields were put before it.
        AnalyticsTracker.getInstance().trackEvent("NewAlarm", object);
    }

    public static void logCardAction(String action) {
        JSONObject object = new JSONObject();
        try {
            object.put("action", action);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().trackEvent("AlarmCardAction", object);
    }

    public static void logPermissionPopup(String action) {
        JSONObject object = new JSONObject();
        try {
            object.put("action", action);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().trackEvent("AlarmPermissionPopup", object);
    }

    /**
     * Only sound type 1 is split by path: a null or empty path, or one containing the app's
     * package name, is music, and any other path is local. Type 0 and every other type report
     * ringtone. requireNonNull throws if the package name lookup returns null.
     */
    public static String getSoundLabel(Alarm alarm) {
        String sound;
        if (alarm.getSoundType() == 0) {
            sound = "ringtone";
        } else if (alarm.getSoundType() == 1) {
            // sounds stored under the app's own package are bundled music, others are local files
            if (TextUtils.isEmpty(alarm.getSoundPath()) ||
                    alarm.getSoundPath().contains(Objects.requireNonNull(AppUtils.getAppPackageName(AlarmClockApplication.getAppContext())))) {
                sound = "music";
            } else {
                sound = "local";
            }
        } else {
            sound = "ringtone";
        }

        return sound;
    }

    public static void logAlarmPopUp(Alarm alarm, boolean success) {
        JSONObject object = new JSONObject();
        try {
            object.put("dismissType", alarm.getDismissBy() == 0 ? "slide" :
                    alarm.getDismissBy() == 1 ? "shaking" : "math");
            object.put("sound", getSoundLabel(alarm));
            if (alarm.getSnooze() == 1) {
                object.put("snoozeTimes", alarm.getSnoozeDuration() / (1000 * 60L));
                object.put("snoozeDuration", alarm.getSnoozeDuration() / (1000 * 60L));
                object.put("snoozeBy", alarm.getSnoozeBy() == 0 ? "powerBtn" : "VolBtn");
            }
            object.put("time", alarm.getHour() + "/" + alarm.getMinute());
            object.put("success", success);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().trackEvent("AlarmPopUp", object);
    }
}
