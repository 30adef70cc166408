/*
 * On click, reports to ViewClickAspect, opens a confirmation dialog for deleting the shown remind,
 * and logs a "TaskDetailsAction" delete event.
 */
package remind.listener;

import android.view.View;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.remind.add.RemindShowDetailActivity;
import com.allevia.clock.todo.view.CommonMsgDialog;

import app.ui.util.AppUtils;
import aspect.ViewClickAspect;

public class DeleteClickListener implements View.OnClickListener {
    public final RemindShowDetailActivity activity;

    @Override
    public void onClick(final View view) {
        ViewClickAspect.onViewClicked(view);
        final RemindShowDetailActivity activity = this.activity;
        final CommonMsgDialog dialog = new CommonMsgDialog(activity, 0, R.string.remind_del_dialog_content);
        // The confirm listener receives the dialog so it can dismiss it itself on either choice.
        dialog.callback = new DeleteConfirmListener(activity, dialog);
        dialog.show();
        AppUtils.reportActionEvent("TaskDetailsAction", "delete");
    }


    public DeleteClickListener(final RemindShowDetailActivity activity) {
        this.activity = activity;
    }
}
