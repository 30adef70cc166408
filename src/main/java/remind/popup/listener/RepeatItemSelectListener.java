/*
 * Forwards week-day taps to the repeat popup's week adapter, but only while repeatMode is 1; in
 * any other mode taps are ignored.
 */
package remind.popup.listener;

import com.allevia.clock.todo.module.remind.view.RemindRepeatBottomPop;

import app.home.presenter.adapter.WeekRepeatAdapter;

public class RepeatItemSelectListener implements WeekRepeatAdapter.OnDayPickListener {
    public final RemindRepeatBottomPop pop;

    public RepeatItemSelectListener(RemindRepeatBottomPop pop) {
        this.pop = pop;
    }

    @Override
    public void onDayPicked(int weekDay) {
        if (this.pop.repeatMode != 1) {
            return;
        }

        // The adapter gets weekDay plus one, so a tap at position 0 toggles day 1.
        this.pop.weekAdapter.toggleDay(weekDay + 1);
    }
}
