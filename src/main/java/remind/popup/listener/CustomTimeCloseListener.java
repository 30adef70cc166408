/*
 * Click handler that records the click with ViewClickAspect and then dismisses the custom time
 * popup it holds, without reading any picker value.
 */
package remind.popup.listener;

import aspect.ViewClickAspect;
import android.view.View;

import com.allevia.clock.todo.module.remind.view.RemindCustomTimePop;

public class CustomTimeCloseListener implements View.OnClickListener {
    public final RemindCustomTimePop pop;

    public CustomTimeCloseListener(RemindCustomTimePop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        this.pop.dismiss();
    }
}
