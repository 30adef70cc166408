/*
 * Click handler that records the click, shows the HomeActivity fragment at index 0, highlights tab
 * 0 and reports a "ClickMenu"/"clock" action.
 */
package app.home.listeners;

import android.view.View;

import com.allevia.clock.todo.module.HomeActivity;

import aspect.ViewClickAspect;

import app.ui.util.AppUtils;

// Switches the home screen to the clock tab.
public final class ClockMenuClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    @Override
    public final void onClick(View v) {
        HomeActivity activity = this.activity;
        ViewClickAspect.trackClick(v);
        // Index 0 of fragments must match tab 0 of selectTab, or the shown page and the
        // highlighted tab fall out of step.
        activity.switchFragment(activity.fragments.get(0));
        activity.selectTab(0);
        AppUtils.reportClickAction("ClickMenu", "clock");
    }

    public ClockMenuClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
