/*
 * Copies the date picked in the date popup into the edit activity reached through the popup's
 * RemindDateListener. It sets the reminder bean's date, the activity's own year, month and day
 * fields, and the date label. The popup is dismissed whether or not a listener is set.
 */
package remind.popup.listener;

import aspect.ViewClickAspect;
import android.view.View;

import com.allevia.clock.todo.module.remind.add.RemindEditAddActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.module.remind.view.RemindDateBottomPop;

import app.databinding.BaseRemindEditBinding;
import remind.listener.RemindDateListener;

public class DateConfirmListener implements View.OnClickListener {
    public final RemindDateBottomPop pop;

    public DateConfirmListener(RemindDateBottomPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        if (this.pop.listener != null) {
            int year = this.pop.selectedYear;
            int month = this.pop.selectedMonth;
            int day = this.pop.selectedDay;
            RemindDateListener callback = (RemindDateListener) this.pop.listener;
            RemindEditAddActivity activity = callback.activity;
            // Only edit mode marks unsaved changes; in add mode hasChanges is left as it is.
            if (activity.isEditMode) {
                activity.hasChanges = true;
            }
            // The label is built as year/month/day with no zero padding, so month 3 and day 7 end
            // in "/3/7".
            RemindBean remindBean = activity.remind;
            remindBean.year = year;
            remindBean.month = month;
            remindBean.day = day;
            ((BaseRemindEditBinding) activity.binding).tvRemindDate.setText(year + "/" + month + "/" + day);
            activity.year = year;
            activity.month = month;
            activity.day = day;
        }
        this.pop.dismiss();
    }
}
