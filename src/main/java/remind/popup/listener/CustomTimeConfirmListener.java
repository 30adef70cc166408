/*
 * Turns the custom time popup's hour and minute picker indices into an HH:mm string and merges it
 * into the time list of the RemindTimeBottomPop reached through the popup's CustomTimePopCallback.
 * The merge happens only when a select listener is set; the custom popup is dismissed in either
 * case.
 */
package remind.popup.listener;

import aspect.ViewClickAspect;
import android.view.View;

import com.allevia.clock.todo.module.remind.bean.RemindTimeCheckBean;
import com.allevia.clock.todo.module.remind.view.RemindCustomTimePop;
import com.allevia.clock.todo.module.remind.view.RemindTimeBottomPop;

public class CustomTimeConfirmListener implements View.OnClickListener {

    public final RemindCustomTimePop pop;

    public CustomTimeConfirmListener(RemindCustomTimePop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        if (this.pop.selectListener != null) {
            // The picker index is used as the value, and indices below 10 get a leading zero, so
            // hour 7 and minute 5 become "07:05".
            String hourStr = (this.pop.hourPicker.getSelectedIndex() < 10 ? "0" + this.pop.hourPicker.getSelectedIndex()
                    : "" + this.pop.hourPicker.getSelectedIndex());
            String mimuteStr = (this.pop.minutePicker.getSelectedIndex() < 10 ? "0" + this.pop.minutePicker.getSelectedIndex()
                    : "" + this.pop.minutePicker.getSelectedIndex());
            String time = hourStr + ":" + mimuteStr;
            // The cast needs selectListener to be a CustomTimePopCallback; any other listener type
            // throws ClassCastException here.
            CustomTimePopCallback callback = (CustomTimePopCallback) this.pop.selectListener;
            RemindTimeBottomPop timePop = callback.pop;
            // Entry 0 is unchecked on every confirm, so the list must not be empty or get(0)
            // throws.
            timePop.timeList.get(0).isChecked = false;
            RemindTimeCheckBean matched = null;
            for (RemindTimeCheckBean bean : timePop.timeList) {
                if (time.equals(bean.time)) {
                    matched = bean;
                    break;
                }
            }
            // An entry with the same text is checked again rather than added twice, so confirming
            // "08:30" two times leaves one entry.
            if (matched != null) {
                matched.isChecked = true;
            } else {
                // a new custom time is inserted before the last entry
                timePop.timeList.add(timePop.timeList.size() - 1, new RemindTimeCheckBean(time, true));
            }
            // setOptions refreshes the adapter with the changed list.
            timePop.adapter.setOptions(timePop.timeList);
        }
        this.pop.dismiss();
    }
}
