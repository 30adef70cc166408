/*
 * Connects RemindTimeBottomPop's time-click interface to the add/edit activity passed at
 * construction.
 */
package remind.listener;

import com.allevia.clock.todo.module.remind.add.RemindEditAddActivity;
import com.allevia.clock.todo.module.remind.view.RemindTimeBottomPop;

public class RemindTimeListener implements RemindTimeBottomPop.TimeClickListener
{
    public final RemindEditAddActivity activity;
    
    public RemindTimeListener(final RemindEditAddActivity activity) {
        this.activity = activity;
    }
}
