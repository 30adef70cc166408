/*
 * Handles the user's choice of how a remind alerts. Options 0 and 1 (full-screen and top-banner
 * popups) need Flags.defaultFlag set to "yes" and the overlay permission; without the flag it
 * opens SubscribeActivity, and without the permission it shows FloatPermissionDialog. Otherwise it
 * stores the popup type and updates the label, the VIP icon and the notification-bar tip. Picking
 * any other option also clears the ringtone and duration.
 */
package remind.listener;

import android.view.View;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.remind.add.RemindEditAddActivity;
import com.allevia.clock.todo.module.subscribe.SubscribeActivity;
import com.allevia.clock.todo.view.FloatPermissionDialog;

import app.common.ui.popup.PickerCallback;
import app.databinding.BaseRemindEditBinding;
import app.util.Flags;

public class RemindNotifyListener implements PickerCallback {
    public final RemindEditAddActivity activity;

    @Override
    public void onItemSelected(final int notifyOption, final String s) {
        // Unless the flag is "yes", the popup options are gated: the subscription screen opens
        // with the option's name and the choice is discarded.
        if ((notifyOption == 0 || notifyOption == 1) && !Flags.defaultFlag.equals("yes")) {
            if (notifyOption == 0) {
                SubscribeActivity.start(this.activity, "FullScreenPopup");
            }
            else if (notifyOption == 1) {
                SubscribeActivity.start(this.activity, "TopBannerPopup");
            }
            return;
        }
        if ((notifyOption == 0 || notifyOption == 1) && !this.activity.overlayPermission.hasOverlayPermission()) {
            final RemindEditAddActivity activity = this.activity;
            // Saves the requested option so it can be applied after the permission is granted.
            activity.popupPosition = notifyOption;
            final FloatPermissionDialog callback = new FloatPermissionDialog(activity, false, activity.getString(R.string.remind_tip_content));
            callback.callback = new FloatPermissionListener(activity, callback);
            callback.show();
            return;
        }
        // The stored type is position + 1: 0 gives 1 (FullScreenPopup), 1 gives 2
        // (TopBannerPopup), 2 gives 3 (NotificationBar), the codes AddRemindCallback reports.
        RemindEditAddActivity.changePopupType(this.activity, notifyOption + 1);
        ((BaseRemindEditBinding) this.activity.binding).tvNotificationType.setText(s);
        if (notifyOption == 0 || notifyOption == 1) {
            ((BaseRemindEditBinding) this.activity.binding).ivVip.setVisibility(View.VISIBLE);
            ((BaseRemindEditBinding) this.activity.binding).layNotificationBarTip.setVisibility(View.GONE);
        }
        else {
            ((BaseRemindEditBinding) this.activity.binding).ivVip.setVisibility(View.GONE);
            ((BaseRemindEditBinding) this.activity.binding).layNotificationBarTip.setVisibility(View.VISIBLE);
            // The notification-bar choice removes ringing: ringtone fields are emptied, selection
            // is cleared, ring-time text is blanked and the duration is set to 0.
            this.activity.setRingtone(0, 0, 0, "", "");
            this.activity.setRingtoneSelected(false);
            ((BaseRemindEditBinding) this.activity.binding).tvRingTime.setText("");
            RemindEditAddActivity.setDuration(this.activity, 0);
        }
    }
    
    public RemindNotifyListener(final RemindEditAddActivity activity) {
        this.activity = activity;
    }
}
