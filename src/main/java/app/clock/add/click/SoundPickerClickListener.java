/*
 * Click handler that opens the sound chooser in its "clock" context.
 */
package app.clock.add.click;

import android.view.View;

import com.allevia.clock.todo.module.clock.add.ClockAddActivity;
import com.allevia.clock.todo.module.clock.sound.SoundHomeActivity;
import aspect.ViewClickAspect;

public final class SoundPickerClickListener implements View.OnClickListener {
    public final ClockAddActivity activity;

    public SoundPickerClickListener(ClockAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) { 
        ViewClickAspect.trackClick(view);
        // The pick is delivered to ClockAddActivity's result handler with request code 10, which
        // is distinct from the 20 and 30 used by the snooze and dismiss listeners.
        activity.startActivityForResult(SoundHomeActivity.createIntent(activity, "clock"), 10);
    }
}
