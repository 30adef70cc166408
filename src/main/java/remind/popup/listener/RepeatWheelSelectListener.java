/*
 * Recomputes the single selected repeat value whenever the day wheel's selection changes, using
 * its index and the current frequencyBase.
 */
package remind.popup.listener;

import com.allevia.clock.todo.alarm.view.wheel.WheelView;
import com.allevia.clock.todo.module.remind.view.RemindRepeatBottomPop;

public final class RepeatWheelSelectListener implements WheelView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(int position) {
        this.pop.selectedRepeats.clear();
        // The position argument is not used; the wheel's selected index is read instead, so index
        // 4 with base 100 gives 105.
        int repeatValue = (this.pop.dayWheel.getSelectedIndex() + 1) + this.pop.frequencyBase;
        this.pop.selectedRepeats.add(repeatValue);
    }

    public RepeatWheelSelectListener(RemindRepeatBottomPop pop) {
        this.pop = pop;
    }

    public final RemindRepeatBottomPop pop;
}
