/*
 * Runs on the fragment's handler after reminds load. For each remind with timeEnabled equal to 1
 * and a zero or positive compareDateToToday result, it reports a day count.
 */
package app.remind;

import com.allevia.clock.todo.module.remind.RemindHomeFragment;
import com.allevia.clock.todo.module.remind.bean.RemindBean;

import java.util.Calendar;

import app.ui.util.AppUtils;

public class RemindRefreshTask implements Runnable {
    public final RemindLoadListener owner;

    public RemindRefreshTask(RemindLoadListener onLoadFinishListener) {
        this.owner = onLoadFinishListener;
    }

    @Override
    public void run() {
        RemindHomeFragment remindHomeFragment = this.owner.fragment;
        // Set before the loop so that RemindLoadListener stops posting this task on later loads.
        remindHomeFragment.pendingRefresh = true;
        for (RemindBean next : remindHomeFragment.reminds) {
            boolean z = true;
            if (next.timeEnabled != 1) {
                z = false;
            }
            if (z) {
                int compareDateToToday = AppUtils.compareDateToToday(next.year, next.month, next.day);
                if (compareDateToToday > 0) {
                    int year = next.year;
                    int month = next.month;
                    int day = next.day;
                    Calendar remindDate = Calendar.getInstance();
                    // Calendar months start at 0, hence month - 1, and the hour, minute and second
                    // are set to midnight of that date.
                    remindDate.set(year, month - 1, day, 0, 0, 0);
                    Calendar now = Calendar.getInstance();
                    // Integer division truncates: for a date 3 days ahead with now at 10:00, the
                    // gap is 62 hours, reported as 2. A compare result of zero reports 0 directly.
                    AppUtils.reportExpiredTask((int) ((remindDate.getTimeInMillis() - now.getTimeInMillis()) / 86400000L));
                } else if (compareDateToToday == 0) {
                    AppUtils.reportExpiredTask(0);
                }
            }
        }
    }
}
