/*
 * Receives the outcome of a background reminder delete task and updates the remind home screen
 * from it.
 */
package app.remind;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.remind.RemindHomeFragment;

import app.common.AppUtil;
import app.task.BackgroundTask;
import app.ui.util.AppUtils;

public class RemindDeleteListener implements BackgroundTask.TaskCallback {
    public final RemindHomeFragment fragment;

    public RemindDeleteListener(RemindHomeFragment remindHomeFragment) {
        this.fragment = remindHomeFragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(Object obj) {
        // The result must be a Boolean. The success toast is shown first; only a true result
        // reloads through loadTask with argument 0 and logs the delete action.
        Boolean deleted = (Boolean) obj;
        AppUtil.showToast(this.fragment.getActivity().getResources().getString(R.string.remind_toast_del_success));
        if (deleted) {
            this.fragment.loadTask.execute(new Integer[]{0});
            AppUtils.reportActionEvent("TaskCardAction", "delete");
        }
    }

    @Override
    public void onCancel() {
    }
}
