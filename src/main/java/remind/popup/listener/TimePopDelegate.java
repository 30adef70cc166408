/*
 * Implements the time option adapter's listener only to hold the RemindTimeBottomPop it was built
 * with, and defines no methods here.
 */
package remind.popup.listener;

import com.allevia.clock.todo.module.remind.view.RemindTimeBottomPop;

import app.remind.adapter.TimeOptionAdapter;

public class TimePopDelegate implements TimeOptionAdapter.OnTimeOptionListener {
    public final RemindTimeBottomPop pop;

    public TimePopDelegate(RemindTimeBottomPop pop) {
        this.pop = pop;
    }
}
