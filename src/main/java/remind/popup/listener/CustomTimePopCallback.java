/*
 * Implements the custom time popup's select listener only to carry the RemindTimeBottomPop that
 * CustomTimeConfirmListener reaches through a cast.
 */
package remind.popup.listener;

import com.allevia.clock.todo.module.remind.view.RemindCustomTimePop;
import com.allevia.clock.todo.module.remind.view.RemindTimeBottomPop;

public class CustomTimePopCallback implements RemindCustomTimePop.TimeSelectListener {
    public final RemindTimeBottomPop pop;

    public CustomTimePopCallback(RemindTimeBottomPop pop) {
        this.pop = pop;
    }
}
