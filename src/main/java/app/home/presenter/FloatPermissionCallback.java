/*
 * Handles the two buttons of the overlay-permission dialog. Confirm asks the presenter's
 * OverlayPermission to request the permission through the fragment's host activity; cancel does
 * not. Both buttons then dismiss the dialog, if there is one and the activity is not finishing,
 * and log which button was pressed.
 */
package app.home.presenter;

import com.allevia.clock.todo.module.clock.ClockHomeFragment;
import com.allevia.clock.todo.view.FloatPermissionDialog;

import app.analytics.AlarmAnalytics;

public class FloatPermissionCallback implements FloatPermissionDialog.FloatPermissionCallback {

    private final FloatPermissionDialog dialog;
    private final ClockHomeFragment fragment;

    public FloatPermissionCallback(ClockHomeFragment fragment, FloatPermissionDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // The presenter is reached through the fragment, and its homeFragment is cast back to
        // ClockHomeFragment to get the host activity.
        AlarmHomePresenter presenter = fragment.presenter;
        presenter.overlayPermission.requestOverlayPermission(((ClockHomeFragment) presenter.homeFragment).getHostActivity());

        if (null != dialog) {
            // Dismissal is skipped while the activity is finishing, so the dialog is not touched
            // while its window goes away.
            if (!fragment.getActivity().isFinishing()) {
                dialog.dismiss();
            }
        }
        AlarmAnalytics.logPermissionPopup("Go to settings");
    }

    @Override
    public void onCancel() {
        if (null != dialog) {
            if (!fragment.getActivity().isFinishing()) {
                dialog.dismiss();
            }
        }
        AlarmAnalytics.logPermissionPopup("cancel");
    }
}
