/*
 * Answers the overlay-permission dialog shown from the add/edit screen. Both buttons dismiss the
 * dialog, and confirm then asks the activity's overlayPermission helper to request the permission.
 */
package remind.listener;

import com.allevia.clock.todo.module.remind.add.RemindEditAddActivity;
import com.allevia.clock.todo.view.FloatPermissionDialog;

public class FloatPermissionListener implements FloatPermissionDialog.FloatPermissionCallback {
    public final RemindEditAddActivity activity;
    public final FloatPermissionDialog dialog;

    @Override
    public void onConfirm() {
        // Skips dismissal when the dialog is null or the activity is finishing, since a dialog
        // cannot be dismissed after its window is gone.
        if (this.dialog != null && !this.activity.isFinishing()) {
            this.dialog.dismiss();
        }
        final RemindEditAddActivity activity = this.activity;
        // The request runs even when dismissal was skipped.
        activity.overlayPermission.requestOverlayPermission(activity);
    }

    @Override
    public void onCancel() {
        if (this.dialog != null && !this.activity.isFinishing()) {
            this.dialog.dismiss();
        }
    }

    public FloatPermissionListener(final RemindEditAddActivity activity, final FloatPermissionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
