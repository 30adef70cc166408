/*
 * Click handler that records the click with ViewClickAspect and dismisses the date popup without
 * touching the activity's reminder date.
 */
package remind.popup.listener;

import aspect.ViewClickAspect;
import android.view.View;

import com.allevia.clock.todo.module.remind.view.RemindDateBottomPop;

public class DateCloseListener implements View.OnClickListener {
    public final RemindDateBottomPop pop;

    public DateCloseListener(RemindDateBottomPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        this.pop.dismiss();
    }
}
