/*
 * Click handler that records the click, shows the HomeActivity fragment at index 1, highlights tab
 * 1 and reports a "ClickMenu"/"reminder" action.
 */
package app.home.listeners;

import android.view.View;

import com.allevia.clock.todo.module.HomeActivity;

import aspect.ViewClickAspect;

import app.ui.util.AppUtils;

// Switches the home screen to the reminder tab.
public final class ReminderMenuClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    @Override
    public final void onClick(View v) {
        HomeActivity activity = this.activity;
        ViewClickAspect.trackClick(v);
        // The fragment index and the tab index must stay equal, or the shown page and the
        // highlighted tab disagree.
        activity.switchFragment(activity.fragments.get(1));
        activity.selectTab(1);
        AppUtils.reportClickAction("ClickMenu", "reminder");
    }

    public ReminderMenuClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
