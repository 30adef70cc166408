/*
 * Receives the delete task's result for RemindShowDetailActivity. Start and cancel do nothing; on
 * success it posts a SimpleDate event for the deleted remind's day and, after 600 ms, lets
 * DeleteSuccessRunnable toast and close the screen.
 */
package remind.listener;

import android.os.Handler;

import com.allevia.clock.todo.module.remind.add.RemindShowDetailActivity;

import app.ui.util.AppUtils;
import app.task.BackgroundTask;
import app.date.model.SimpleDate;

public class DeleteRemindCallback implements BackgroundTask.TaskCallback {

    public final RemindShowDetailActivity activity;

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(final Object o) {
        // The result must be a Boolean; false leaves the detail screen open with no message.
        if ((Boolean) o) {
            AppUtils.postEvent(new SimpleDate(this.activity.remind.year, this.activity.remind.month, this.activity.remind.day));
            new Handler().postDelayed(new DeleteSuccessRunnable(this), 600L);
        }
    }

    public DeleteRemindCallback(final RemindShowDetailActivity activity) {
        this.activity = activity;
    }
}
