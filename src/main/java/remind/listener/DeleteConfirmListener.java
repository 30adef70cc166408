/*
 * Handles the two buttons of the delete confirmation dialog. Cancel only dismisses and logs;
 * confirm starts the activity's delete work on the shown remind, then dismisses and logs.
 */
package remind.listener;

import com.allevia.clock.todo.module.remind.add.RemindShowDetailActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.view.CommonMsgDialog;

import app.ui.util.AppUtils;

public class DeleteConfirmListener implements CommonMsgDialog.CommonMsgDialogCallback
{
    public final CommonMsgDialog dialog;
    public final RemindShowDetailActivity activity;
    
    @Override
    public void onCancel() {
        this.dialog.dismiss();
        AppUtils.reportActionEvent("TaskDeletionPopup", "cancel");
    }
    
    @Override
    public void onConfirm() {
        // The current remind is passed to execute as a one-element array; dismissal happens after
        // the work is started.
        this.activity.dialog.execute(new RemindBean[]{this.activity.remind});
        this.dialog.dismiss();
        AppUtils.reportActionEvent("TaskDeletionPopup", "confirm");
    }
    
    public DeleteConfirmListener(final RemindShowDetailActivity activity, final CommonMsgDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
