/*
 * Ends a reminder's on-screen alert when the slide lock is unlocked. It closes the screen and
 * opens HomeActivity unless the screen's from value is 1. It then cancels two notifications, may
 * vibrate, and has RemindDismissService dismiss everything for this activity.
 */
package app.remind;

import android.content.Intent;

import com.allevia.clock.todo.alarm.dismiss.view.SlideLockView;
import com.allevia.clock.todo.module.HomeActivity;
import com.allevia.clock.todo.module.remind.RemindSlideOnScreenDismissActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.module.remind.notification.RemindDismissService;

import app.alarm.feature.dismiss.notify.DismissNotifier;
import app.module.clock.alert.notification.NotificationHelper;
import app.ui.util.AppUtils;

public final class SlideDismissListener implements SlideLockView.UnlockListener {
    public final RemindSlideOnScreenDismissActivity activity;

    public SlideDismissListener(RemindSlideOnScreenDismissActivity remindSlideOnScreenDismissActivity) {
        this.activity = remindSlideOnScreenDismissActivity;
    }

    @Override
    public final void onUnlock() {
        RemindSlideOnScreenDismissActivity remindSlideOnScreenDismissActivity = this.activity;
        // finish() only schedules the end of the activity, so the later startActivity and
        // dismissAll calls still use it as their context.
        remindSlideOnScreenDismissActivity.finish();
        if (remindSlideOnScreenDismissActivity.from != 1) {
            remindSlideOnScreenDismissActivity.startActivity(new Intent(remindSlideOnScreenDismissActivity, HomeActivity.class));
        }

        // A failure while cancelling either notification is ignored, so the vibration and
        // dismissAll steps still run.
        try {
            NotificationHelper.cancelNotification();
            DismissNotifier.cancelNotification();
        } catch (Exception unused) {
        }

        RemindBean remindBean = remindSlideOnScreenDismissActivity.presenter.remindBean;
        // Vibrates only when a bean is present and its snoozeMinutes is not 1.
        if (remindBean != null && remindBean.snoozeMinutes != 1) {
            AppUtils.vibrate3();
        }

        // Runs last, after the screen is closed and the notifications are cleared.
        RemindDismissService.dismissAll(remindSlideOnScreenDismissActivity);
    }
}
