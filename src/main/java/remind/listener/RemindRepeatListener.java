/*
 * Despite its name, applies a picked ring duration. It maps the picker position to seconds, stores
 * it, and shows the picked text. If the remind is set to notification-bar alerts (type 3), it
 * resets the popup type so ringing and that option never coexist.
 */
package remind.listener;

import android.view.View;

import com.allevia.clock.todo.module.remind.add.RemindEditAddActivity;

import app.common.ui.popup.PickerCallback;
import app.databinding.BaseRemindEditBinding;

public class RemindRepeatListener implements PickerCallback {
    public final RemindEditAddActivity activity;

    @Override
    public void onItemSelected(final int position, final String text) {
        final RemindEditAddActivity activity = this.activity;
        // Positions 0, 1 and 2 map to 3, 5 and 10 seconds; any other position throws
        // ArrayIndexOutOfBoundsException.
        final int[] array = { 3, 5, 10 };
        RemindEditAddActivity.setDuration(activity, array[position]);
        ((BaseRemindEditBinding) this.activity.binding).tvRingTime.setText(text);
        final RemindEditAddActivity activity2 = this.activity;
        // Mirrors RemindNotifyListener: picking type 3 clears the ring settings, and picking a
        // ring time clears type 3, its label and its tip.
        if (activity2.remind.popupType == 3) {
            RemindEditAddActivity.changePopupType(activity2, 0);
            ((BaseRemindEditBinding) this.activity.binding).tvNotificationType.setText("");
            ((BaseRemindEditBinding) this.activity.binding).layNotificationBarTip.setVisibility(View.GONE);
        }
    }
    
    public RemindRepeatListener(final RemindEditAddActivity activity) {
        this.activity = activity;
    }
}
