/*
 * Forwards taps on the week grid to the adapter, but only while the popup is in weekly mode
 * (repeatMode 1). Taps in any other mode are ignored.
 */
package app.clock.repeat.popup;

import app.home.presenter.adapter.WeekRepeatAdapter;

public class RepeatDayPickListener implements WeekRepeatAdapter.OnDayPickListener {
    public final RepeatPopup repeatPopup;

    public RepeatDayPickListener(RepeatPopup repeatPopup) {
        this.repeatPopup = repeatPopup;
    }

    @Override
    public void onDayPicked(int day) {
        if (repeatPopup.repeatMode != 1) {
            return;
        }
        // The picked day is shifted by one, so a pick of 0 toggles 1 and a pick of 4 toggles 5.
        repeatPopup.weekAdapter.toggleDay(day + 1);
    }
}
