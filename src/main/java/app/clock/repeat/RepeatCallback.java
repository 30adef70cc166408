/*
 * Carries ClockRepeatActivity for the repeat popup. RepeatCommitClickListener casts any non-null
 * popup callback to this class to reach that activity.
 */
package app.clock.repeat;

import com.allevia.clock.todo.module.clock.repeat.ClockRepeatActivity;

import app.clock.repeat.popup.RepeatPopup;

public class RepeatCallback implements RepeatPopup.Callback {
    public final ClockRepeatActivity activity;

    public RepeatCallback(ClockRepeatActivity activity) {
        this.activity = activity;
    }
}
