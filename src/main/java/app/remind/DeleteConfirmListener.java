/*
 * Handles the two buttons of the task deletion confirm dialog for one RemindBean, closing the
 * dialog and logging the choice either way. On confirm, the calendar may be moved to the bean's
 * date, and the bean is then passed to the fragment's remindLoader task.
 */
package app.remind;

import com.allevia.clock.todo.module.remind.RemindHomeFragment;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.view.CommonMsgDialog;

import app.databinding.CalendarPageBaseBinding;
import app.ui.util.AppUtils;

public class DeleteConfirmListener implements CommonMsgDialog.CommonMsgDialogCallback {
    public final RemindBean bean;
    public final CommonMsgDialog dialog;
    public final RemindHomeFragment fragment;

    public DeleteConfirmListener(RemindHomeFragment remindHomeFragment, CommonMsgDialog commonMsgDialog, RemindBean remindBean) {
        this.fragment = remindHomeFragment;
        this.dialog = commonMsgDialog;
        this.bean = remindBean;
    }

    @Override
    public void onConfirm() {
        int i = this.bean.year;
        int i2 = this.bean.month;
        int i3 = this.bean.day;
        // The scroll is skipped when any of year, month or day is zero or negative. It is also
        // skipped when the bean's date already equals the fragment's year, month and day.
        if (!(i <= 0 || i2 <= 0 || i3 <= 0)) {
            RemindHomeFragment remindHomeFragment = this.fragment;
            if (!(i == remindHomeFragment.year && i2 == remindHomeFragment.month && i3 == remindHomeFragment.day)) {
                ((CalendarPageBaseBinding) remindHomeFragment.binding).calendar.scrollToCalendar(i, i2, i3);
            }
        }
        // Runs after the optional scroll has been requested, and the dialog is dismissed only
        // afterwards.
        this.fragment.remindLoader.execute(new RemindBean[]{this.bean});
        this.dialog.dismiss();
        AppUtils.reportActionEvent("TaskDeletionPopup", "confirm");
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
        AppUtils.reportActionEvent("TaskDeletionPopup", "cancel");
    }
}
