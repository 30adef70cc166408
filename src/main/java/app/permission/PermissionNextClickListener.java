/*
 * Click handler for the permission guide screen's next button. Each tap requests only the first
 * permission still missing, in the fixed order notification, overlay, then battery optimization.
 * Once all three are held, it posts a granted event and closes the activity. State is read fresh
 * from the activity's checkers on every click, so repeated taps walk through the permissions one
 * at a time.
 */
package app.permission;

import android.view.View;

import com.allevia.clock.todo.permission.PermissionGuideActivity;

import app.alarm.base.PermissionsGrantedEvent;
import app.ui.util.AppUtils;
import aspect.ViewClickAspect;

public final class PermissionNextClickListener implements View.OnClickListener {
    public final PermissionGuideActivity activity;

    public PermissionNextClickListener(PermissionGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PermissionGuideActivity activity = this.activity;
        // The click is reported to the tracking aspect before any permission check runs.
        ViewClickAspect.trackClick(view);

        // Request the first missing permission, or finish once all are granted
        if (!activity.notificationChecker.hasNotificationPermission()) {
            activity.notificationChecker.requestNotificationPermission(activity);
        } else if (!activity.floatChecker.hasOverlayPermission()) {
            activity.floatChecker.requestOverlayPermission(activity);
        } else if (!activity.batteryChecker.isBatteryOptimizationDisabled()) {
            activity.batteryChecker.requestBatteryOptimizationWhitelist(activity);
        } else {
            AppUtils.postEvent(new PermissionsGrantedEvent());
            activity.finish();
        }
    }
}
