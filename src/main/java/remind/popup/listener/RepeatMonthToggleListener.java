/*
 * Toggles the repeat popup between cycle-and-day repeat and no repeat. Turning it on clears the
 * week selection, restyles and enables the frequency controls, and adds one encoded value to
 * selectedRepeats. Turning it off resets the frequency selection and sets repeatMode back to 0.
 */
package remind.popup.listener;

import aspect.ViewClickAspect;
import android.view.View;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.remind.view.RemindRepeatBottomPop;

public class RepeatMonthToggleListener implements View.OnClickListener {
    public final RemindRepeatBottomPop pop;

    public RepeatMonthToggleListener(RemindRepeatBottomPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        // repeatMode 2: repeat by cycle and day, 0: none
        if (this.pop.repeatMode == 2) {
            RemindRepeatBottomPop.resetFrequencySelection(this.pop);
            this.pop.repeatMode = 0;
        } else {
            RemindRepeatBottomPop.resetWeekSelection(this.pop);
            this.pop.repeatMode = 2;
            this.pop.repeatDayLayout.setBackgroundResource(R.drawable.bg_f1f4f9_r8);
            this.pop.frequencyTitle.setTextColor(this.pop.context.getResources().getColor(R.color.default_font_color));
            this.pop.frequencySwitch.setSelected(true);
            this.pop.repeatDayTips.setTextColor(this.pop.context.getResources().getColor(R.color.default_font_color));
            // The value is the day wheel index plus one plus frequencyBase, so base 200 with index
            // 0 gives 201.
            this.pop.selectedRepeats.add(this.pop.dayWheel.getSelectedIndex() + 1 + pop.frequencyBase);
            // Both wheels are enabled only on this branch, so they stay disabled until the mode is
            // switched on.
            this.pop.dayWheel.setIsEnable(true);
            this.pop.cycleWheel.setIsEnable(true);
        }
    }
}
