/*
 * Reacts to the cycle wheel by recomputing frequencyBase, resetting the day wheel to its first
 * entry and leaving exactly one selected value.
 */
package remind.popup.listener;

import com.allevia.clock.todo.alarm.view.wheel.WheelView;
import com.allevia.clock.todo.module.remind.view.RemindRepeatBottomPop;

public class RepeatNumberWheelListener implements WheelView.OnItemSelectedListener {
    public final RemindRepeatBottomPop pop;

    public RepeatNumberWheelListener(RemindRepeatBottomPop pop) {
        this.pop = pop;
    }

    @Override
    public void onItemSelected(int cycle) {
        // repeat values are encoded as frequencyBase plus the selected day
        this.pop.frequencyBase = (cycle + 1) * 100;
        this.pop.dayWheel.setSelectedIndex(0);
        this.pop.selectedRepeats.clear();
        this.pop.selectedRepeats.add(this.pop.frequencyBase + 1);
    }
}
