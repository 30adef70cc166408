/*
 * Toggles weekday repeat in the repeat popup. Turning it on resets the frequency controls,
 * preselects values 2 through 6, hands that same list to the week adapter and makes it selectable.
 * Turning it off resets the week selection and sets repeatMode back to 0.
 */
package remind.popup.listener;

import aspect.ViewClickAspect;
import android.view.View;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.remind.view.RemindRepeatBottomPop;

import java.util.ArrayList;

public class RepeatWeekdayToggleListener implements View.OnClickListener {
    public final RemindRepeatBottomPop pop;

    public RepeatWeekdayToggleListener(RemindRepeatBottomPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        // repeatMode 1: weekday repeat, 0: none
        if (this.pop.repeatMode == 1) {
            RemindRepeatBottomPop.resetWeekSelection(this.pop);
            this.pop.repeatMode = 0;
        } else {
            RemindRepeatBottomPop.resetFrequencySelection(this.pop);
            this.pop.weekSwitch.setSelected(true);
            this.pop.selectedRepeats.clear();
            this.pop.selectedRepeats.add(2);
            this.pop.selectedRepeats.add(3);
            this.pop.selectedRepeats.add(4);
            this.pop.selectedRepeats.add(5);
            this.pop.selectedRepeats.add(6);
            // The adapter receives the popup's own list, not a copy, so adapter toggles and
            // selectedRepeats share state; the cast needs selectedRepeats to be an ArrayList.
            this.pop.weekAdapter.selectedDays = (ArrayList<Integer>) this.pop.selectedRepeats;
            this.pop.weekAdapter.setSelectable(true);
            this.pop.weekAdapter.notifyDataSetChanged();
            this.pop.repeatWeekTitle.setTextColor(this.pop.context.getResources().getColor(R.color.default_font_color));
            // repeatMode is set last, after the adapter is set up; RepeatItemSelectListener
            // forwards taps only once it is 1.
            this.pop.repeatMode = 1;
        }
    }
}
