/*
 * Click handler that records the click with ViewClickAspect and dismisses the repeat popup without
 * copying its selection anywhere.
 */
package remind.popup.listener;

import aspect.ViewClickAspect;
import android.view.View;

import com.allevia.clock.todo.module.remind.view.RemindRepeatBottomPop;

public class RepeatCloseListener implements View.OnClickListener {
    public final RemindRepeatBottomPop pop;

    public RepeatCloseListener(RemindRepeatBottomPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        this.pop.dismiss();
    }
}
