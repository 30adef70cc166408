/*
 * Turns the popup's weekly mode on or off when the week switch is tapped. Tapping in mode 1 clears
 * the weekly selection and sets mode 0. Tapping in mode 0 or 2 first clears the frequency mode,
 * then seeds selectedRepeatDays with 2, 3, 4, 5 and 6, shares that list with the week grid, makes
 * the grid selectable and sets mode 1.
 */
package app.clock.repeat.popup;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allevia.clock.todo.R;

import java.util.ArrayList;
import aspect.ViewClickAspect;

public class RepeatWeekSwitchClickListener implements View.OnClickListener {
    public final RepeatPopup repeatPopup;

    public RepeatWeekSwitchClickListener(RepeatPopup repeatPopup) {
        this.repeatPopup = repeatPopup;
    }

    @Override
    public void onClick(View view) {
        ViewClickAspect.trackClick(view);
        if (repeatPopup.repeatMode == 1) {
            RepeatPopup.clearWeekly(repeatPopup);
            this.repeatPopup.repeatMode = 0;
        } else {
            // Runs from mode 0 as well as mode 2, so the frequency controls are reset in both
            // cases. It also empties the list before the five default values are added.
            RepeatPopup.clearFrequency(repeatPopup);
            repeatPopup.repeatWeekSwitch.setSelected(true);
            repeatPopup.selectedRepeatDays.clear();
            repeatPopup.selectedRepeatDays.add(2);
            repeatPopup.selectedRepeatDays.add(3);
            repeatPopup.selectedRepeatDays.add(4);
            repeatPopup.selectedRepeatDays.add(5);
            repeatPopup.selectedRepeatDays.add(6);
            // The grid is given the same list object, not a copy.
            repeatPopup.weekAdapter.selectedDays = (ArrayList) repeatPopup.selectedRepeatDays;
            repeatPopup.weekAdapter.setSelectable(true);
            repeatPopup.weekAdapter.notifyDataSetChanged();
            TextView textView = repeatPopup.repeatWeekTitle;
            textView.setTextColor(ContextCompat.getColor(this.repeatPopup.context, R.color.default_font_color));
            this.repeatPopup.repeatMode = 1;
        }
    }
}
