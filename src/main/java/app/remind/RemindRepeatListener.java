/*
 * Holds the RemindRepeatActivity it serves and declares no methods of its own.
 */
package app.remind;

import com.allevia.clock.todo.module.remind.RemindRepeatActivity;
import com.allevia.clock.todo.module.remind.view.RemindRepeatBottomPop;

public final class RemindRepeatListener implements RemindRepeatBottomPop.RepeatSelectListener {
    public final RemindRepeatActivity activity;

    public RemindRepeatListener(RemindRepeatActivity remindRepeatActivity) {
        this.activity = remindRepeatActivity;
    }
}
