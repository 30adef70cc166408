/*
 * Guide popup listener that ignores the clicked index and simulates a tap on the activity's
 * notification view, so that view's own click handler does the work.
 */
package app.permission;

import com.allevia.clock.todo.permission.PermissionClockActivity;
import com.allevia.clock.todo.permission.view.PermissionGuidePopup;

public final class PermissionPopupSettingsListener implements PermissionGuidePopup.GuideClickListener {
    public final PermissionClockActivity activity;

    public PermissionPopupSettingsListener(PermissionClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuideClick(int guideIndex) {
        activity.notificationView.performClick();
    }
}
