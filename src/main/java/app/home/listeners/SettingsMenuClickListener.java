/*
 * Click handler that records the click, shows the HomeActivity fragment at index 2, highlights tab
 * 2 and reports a "ClickMenu"/"Settings" action.
 */
package app.home.listeners;

import android.view.View;

import com.allevia.clock.todo.module.HomeActivity;

import aspect.ViewClickAspect;

import app.ui.util.AppUtils;

// Switches the home screen to the settings tab.
public final class SettingsMenuClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    @Override
    public final void onClick(View v) {
        HomeActivity activity = this.activity;
        ViewClickAspect.trackClick(v);
        // Index 2 must exist in fragments, or get throws. It must also match selectTab's index.
        activity.switchFragment(activity.fragments.get(2));
        activity.selectTab(2);
        AppUtils.reportClickAction("ClickMenu", "Settings");
    }

    public SettingsMenuClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
