/*
 * Receives the result of saving an edited remind from RemindEditAddActivity. On success it sets
 * the same "is_has_add_remind" flag used for new reminds, posts a SimpleDate event for the
 * remind's day, and after 600 ms hands off to EditSuccessRunnable. Unlike adding, no analytics
 * event is sent here.
 */
package remind.listener;

import android.content.SharedPreferences;
import android.os.Handler;

import com.allevia.clock.todo.module.remind.add.RemindEditAddActivity;

import app.ui.util.AppUtils;
import app.task.BackgroundTask;
import app.date.model.SimpleDate;
import app.util.SharedPrefs;

public class EditRemindCallback implements BackgroundTask.TaskCallback {
    public final RemindEditAddActivity activity;

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(final Object o) {
        if ((Boolean) o) {
            SharedPrefs.getInstance();
            final SharedPreferences preferences = SharedPrefs.preferences;
            if (preferences != null) {
                // Written synchronously with commit(), so the flag is stored even if the screen
                // closes right after.
                preferences.edit().putBoolean("is_has_add_remind", true).commit();
            }
            AppUtils.postEvent(new SimpleDate(this.activity.remind.year, this.activity.remind.month, this.activity.remind.day));
            new Handler().postDelayed(new EditSuccessRunnable(this), 600L);
        }
    }

    @Override
    public void onCancel() {
        // Re-enables submitting after the save task is cancelled.
        this.activity.isSubmitting = false;
    }

    public EditRemindCallback(final RemindEditAddActivity activity) {
        this.activity = activity;
    }
}
