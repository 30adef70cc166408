/*
 * Handles the result of the background task that saves a new remind from RemindEditAddActivity. A
 * true result stores the "is_has_add_remind" flag, posts a SimpleDate event for the remind's day,
 * and after 600 ms hands off to AddSuccessRunnable to toast and close the screen. It then sends a
 * "Newtask" analytics event describing the remind's settings. A cancel reopens the activity for
 * another submit by clearing isSubmitting.
 */
package remind.listener;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.remind.add.RemindEditAddActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;

import org.json.JSONObject;

import app.ui.util.AppUtils;
import app.task.BackgroundTask;
import app.date.model.SimpleDate;
import app.util.SharedPrefs;
import app.analytics.AnalyticsTracker;

public class AddRemindCallback implements BackgroundTask.TaskCallback {
    public final RemindEditAddActivity activity;

    @Override
    public void onStart() {
    }


    @Override
    public void onResult(final Object o) {
        // The result is unboxed as a Boolean, so any other type throws ClassCastException; a false
        // result does nothing and leaves the screen open.
        if ((Boolean) o) {
            SharedPrefs.getInstance();
            final SharedPreferences preferences = SharedPrefs.preferences;
            if (preferences != null) {
                // commit() writes synchronously, so the flag is stored before the event and the
                // delayed close below.
                preferences.edit().putBoolean("is_has_add_remind", true).commit();
            }
            AppUtils.postEvent(new SimpleDate(this.activity.remind.year, this.activity.remind.month, this.activity.remind.day));
            // The 600 ms delay runs on a Handler bound to the calling thread's Looper.
            new Handler().postDelayed(new AddSuccessRunnable(this), 600L);
            reportRemindAdd(this.activity.remind);
        }
    }

    /**
     * Builds the event properties in order; if any put throws, the exception is printed and the
     * object is still tracked with whatever fields were added before it.
     */
    private void reportRemindAdd(final RemindBean remind) {
        final JSONObject object = new JSONObject();
        try {
            object.put("Tasktype", AppUtils.taskTypeName(remind.type));
            final String title = remind.title;
            // A preset title for the remind type counts as an unchanged task name
            boolean isDefaultTitle;
            switch (remind.type) {
                case 101:
                    isDefaultTitle = title.equals("Regular drinking habits");
                    break;
                case 102:
                    isDefaultTitle = title.equals("Go to bed early");
                    break;
                case 103:
                    isDefaultTitle = title.equals("Don't forget to eat");
                    break;
                case 104:
                    isDefaultTitle = title.equals("Take medicine reminder");
                    break;
                case 105:
                    isDefaultTitle = title.equals("Go exercise");
                    break;
                case 106:
                    isDefaultTitle = title.equals("Keep reading habits");
                    break;
                case 107:
                    isDefaultTitle = title.equals("Record important days");
                    break;
                default:
                    isDefaultTitle = false;
                    break;
            }
            // TaskName is true when the user changed the title, e.g. type 102 titled "Go to bed
            // early" gives false, while any title on type 108 gives true.
            object.put("TaskName", !isDefaultTitle);
            if (remind.timeEnabled == 1) {
                object.put("time", "open");
                object.put("Ringtime", remind.duration + "s");
                final String sound;
                // With sound 1 and a ringtone path containing the app's music directory the label
                // is "music", with another path "local", and with an empty path "music"; any other
                // sound value reports "ringtone".
                if (remind.sound != 1) {
                    sound = "ringtone";
                } else if (!TextUtils.isEmpty(remind.ringtone)) {
                    final String musicDir = AppUtils.getMusicDir(AlarmClockApplication.getAppContext());
                    sound = remind.ringtone.contains(musicDir) ? "music" : "local";
                } else {
                    sound = "music";
                }
                object.put("sound", sound);
            } else {
                object.put("time", "No");
            }
            object.put("repeat", remind.repeatEnabled == 1);
            object.put("Ringtone", remind.ringtoneOn == 1);
            object.put("vibration", remind.snoozeMinutes == 1);
            object.put("fontcolor", remind.colorIndex == 0 ? "Default" : "Personality");
            // Only codes 1 to 3 add NotificationType; any other value leaves the key out.
            final int popupType = remind.popupType;
            if (popupType == 1) {
                object.put("NotificationType", "FullScreenPopup");
            } else if (popupType == 2) {
                object.put("NotificationType", "TopBannerPopup");
            } else if (popupType == 3) {
                object.put("NotificationType", "NotificationBar");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().track("Newtask", object);
    }


    @Override
    public void onCancel() {
        // Clears the submit guard so the user can save again after a cancelled task.
        this.activity.isSubmitting = false;
    }
    
    public AddRemindCallback(final RemindEditAddActivity activity) {
        this.activity = activity;
    }
}
