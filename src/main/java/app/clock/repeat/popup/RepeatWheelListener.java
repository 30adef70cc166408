/*
 * Keeps selectedRepeatDays matched to the wheel. Each selection replaces the whole list with one
 * frequency value.
 */
package app.clock.repeat.popup;

import com.allevia.clock.todo.alarm.view.wheel.WheelView;

public class RepeatWheelListener implements WheelView.OnItemSelectedListener {
    public final RepeatPopup repeatPopup;

    public RepeatWheelListener(RepeatPopup repeatPopup) {
        this.repeatPopup = repeatPopup;
    }

    @Override
    public void onItemSelected(int index) {
        // Clearing first leaves a single entry, which is the only shape the popup constructor
        // restores as mode 2. The value is read from the wheel's selected index rather than from
        // the index argument, so index 29 is stored as 30 + 100 = 130.
        repeatPopup.selectedRepeatDays.clear();
        // A frequency of N days is stored as N + 100
        repeatPopup.selectedRepeatDays.add(Integer.valueOf((repeatPopup.dayWheel.getSelectedIndex() + 1) + 100));
    }
}
