/*
 * Switches the repeat popup into or out of its every-N-days mode when the frequency icon is
 * tapped. Leaving mode 2 empties the list and drops the popup to mode 0. Entering mode 2 first
 * clears the weekly selection, then enables the frequency wheel and tips, sets mode 2 and seeds
 * the list from the wheel.
 */
package app.clock.repeat.popup;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allevia.clock.todo.R;
import aspect.ViewClickAspect;

public class RepeatFrequencySwitchListener implements View.OnClickListener {
    public final RepeatPopup repeatPopup;

    public RepeatFrequencySwitchListener(RepeatPopup repeatPopup) {
        this.repeatPopup = repeatPopup;
    }

    @Override
    public void onClick(View view) {
        ViewClickAspect.trackClick(view);
        if (repeatPopup.repeatMode == 2) {
            RepeatPopup.clearFrequency(repeatPopup);
            this.repeatPopup.repeatMode = 0;
        } else {
            // clearWeekly empties selectedRepeatDays, so after the add below the list holds
            // exactly one entry.
            RepeatPopup.clearWeekly(repeatPopup);
            this.repeatPopup.repeatDayLayout.setBackgroundResource(R.drawable.bg_f1f4f9_r8);
            TextView textView = repeatPopup.frequencyTitle;
            textView.setTextColor(ContextCompat.getColor(repeatPopup.context, R.color.default_font_color));
            this.repeatPopup.frequencyIcon.setSelected(true);
            repeatPopup.repeatMode = 2;
            textView = repeatPopup.repeatDayLeftTips;
            textView.setTextColor(ContextCompat.getColor(repeatPopup.context, R.color.default_font_color));
            textView = repeatPopup.repeatDayRightTips;
            textView.setTextColor(ContextCompat.getColor(repeatPopup.context, R.color.default_font_color));
            repeatPopup.selectedRepeatDays.add(Integer.valueOf((repeatPopup.dayWheel.getSelectedIndex() + 1) + 100));
            this.repeatPopup.dayWheel.setIsEnable(true);
        }
    }
}
