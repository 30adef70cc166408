/*
 * Popup lifecycle callback that does work only on dismiss. It clears the activity's reference to
 * the location guide popup, then chains to the next guide. The notification guide is shown if its
 * anchor view is set; otherwise the float guide is shown if its anchor is set. Every other
 * lifecycle hook is empty, and onBackPressed returns false.
 */
package app.permission;

import com.lxj.xpopup.core.BasePopupView;
import com.allevia.clock.todo.permission.PermissionClockActivity;

import app.ui.util.callback.PopupCallback;

public class PermissionPopupDismissListener implements PopupCallback {
    public final PermissionClockActivity activity;

    public PermissionPopupDismissListener(PermissionClockActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCreated(BasePopupView basePopupView) {

    }

    @Override
    public void onDrag(BasePopupView basePopupView, int value, float fraction, boolean flag) {

    }

    @Override
    public void onKeyboardChanged(BasePopupView basePopupView, int height) {

    }

    @Override
    public void onDismiss(BasePopupView basePopupView) {
        PermissionClockActivity activity = this.activity;
        // Cleared first so the activity no longer holds the dismissed popup while the next guide
        // is shown.
        activity.locationGuidePopup = null;
        // Show the next pending guide
        if (activity.notificationAnchor != null) {
            activity.showNotificationGuide();
        } else if (activity.floatAnchor != null) {
            activity.showFloatGuide();
        }
    }

    @Override
    public boolean onBackPressed(BasePopupView basePopupView) {
        // Returns false, so this callback does not claim the back press.
        return false;
    }

    @Override
    public void beforeShow(BasePopupView basePopupView) {

    }

    @Override
    public void onShow(BasePopupView basePopupView) {

    }

    @Override
    public void beforeDismiss(BasePopupView basePopupView) {

    }

    @Override
    public void onClickOutside(BasePopupView basePopupView) {

    }
}
