/*
 * Click handler that records the click with ViewClickAspect and dismisses the time popup, leaving
 * the checked times unapplied.
 */
package remind.popup.listener;

import aspect.ViewClickAspect;
import android.view.View;

import com.allevia.clock.todo.module.remind.view.RemindTimeBottomPop;

public class TimePopCloseListener implements View.OnClickListener {
    public final RemindTimeBottomPop pop;

    public TimePopCloseListener(RemindTimeBottomPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        this.pop.dismiss();
    }
}
