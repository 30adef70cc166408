/*
 * Connects RemindDateBottomPop's date-selection interface to the add/edit activity passed at
 * construction.
 */
package remind.listener;

import com.allevia.clock.todo.module.remind.add.RemindEditAddActivity;
import com.allevia.clock.todo.module.remind.view.RemindDateBottomPop;

public class RemindDateListener implements RemindDateBottomPop.DateSelectListener
{
    public final RemindEditAddActivity activity;
    
    public RemindDateListener(final RemindEditAddActivity activity) {
        this.activity = activity;
    }
}
