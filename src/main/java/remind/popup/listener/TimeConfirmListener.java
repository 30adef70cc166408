/*
 * Applies the times checked in the time popup to the edit activity reached through its
 * RemindTimeListener. Checked times are joined with spaces for the label and collected into a list
 * for the reminder bean. A label equal to the no-time string turns time off and clears the
 * ringtone, duration and popup type; any other label turns time on with duration 10. In both cases
 * updateRingTime gets the no-time flag and the label is set, and the popup is dismissed whether or
 * not anything was checked.
 */
package remind.popup.listener;

import aspect.ViewClickAspect;
import android.view.View;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.remind.add.RemindEditAddActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.module.remind.bean.RemindTimeCheckBean;
import com.allevia.clock.todo.module.remind.view.RemindTimeBottomPop;

import java.util.ArrayList;

import app.TimeConstants;
import app.databinding.BaseRemindEditBinding;
import remind.listener.RemindTimeListener;

public class TimeConfirmListener implements View.OnClickListener {
    public final RemindTimeBottomPop pop;

    public TimeConfirmListener(RemindTimeBottomPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        if (this.pop.viewClickListener != null) {
            StringBuilder times = new StringBuilder();
            ArrayList<String> timesList = new ArrayList<>();
            boolean isCheck = false;
            // The list is walked in order, so two checked entries give a label such as "08:00
            // 12:30" in list order.
            for (RemindTimeCheckBean bean : this.pop.timeList) {
                if (bean.isChecked) {
                    times.append(bean.time);
                    times.append(" ");
                    timesList.add(bean.time);
                    isCheck = true;
                }
            }
            // With nothing checked the activity is left as it is and only the popup closes.
            if (isCheck) {
                String timeText = times.toString().trim();
                RemindTimeListener callback = (RemindTimeListener) this.pop.viewClickListener;
                // The whole joined label is compared, so this matches only when the no-time entry
                // is the only checked one.
                boolean noTime = timeText.equals(callback.activity.getResources().getString(R.string.remind_pop_no_time));
                if (noTime) {
                    // The label then shows the no-data string, while times still holds the checked
                    // entry.
                    timeText = callback.activity.getResources().getString(R.string.remind_no_data);
                    RemindEditAddActivity activity = callback.activity;
                    if (activity.isEditMode) {
                        activity.hasChanges = true;
                    }
                    RemindBean remindBean = activity.remind;
                    remindBean.timeEnabled = 0;
                    remindBean.times = timesList;
                    // This branch zeroes the ringtone fields with empty strings, then sets
                    // duration and popup type to 0 and clears the notification type label.
                    activity.setRingtone(0, 0, 0, "", "");
                    RemindEditAddActivity.setDuration(callback.activity, 0);
                    RemindEditAddActivity.changePopupType(callback.activity, 0);
                    ((BaseRemindEditBinding) callback.activity.binding).tvNotificationType.setText("");
                } else {
                    RemindEditAddActivity activity = callback.activity;
                    if (activity.isEditMode) {
                        activity.hasChanges = true;
                    }
                    RemindBean remindBean = activity.remind;
                    remindBean.timeEnabled = 1;
                    remindBean.times = timesList;
                    // A real time sets duration to 10; ringtone and popup type are not touched on
                    // this branch.
                    RemindEditAddActivity.setDuration(activity, 10);
                }
                RemindEditAddActivity activity = callback.activity;
                Integer logLevel = TimeConstants.logLevel;
                // updateRingTime runs before the time label is written.
                activity.updateRingTime(noTime);
                ((BaseRemindEditBinding) callback.activity.binding).tvTime.setText(timeText);
            }
        }
        this.pop.dismiss();
    }
}
