/*
 * Click handler for the snooze row. Unless Flags.defaultFlag equals "yes", it opens
 * SubscribeActivity tagged "Nap". Otherwise it opens the snooze settings screen, seeded with the
 * activity's current snooze switch, snoozeBy value and duration.
 */
package app.clock.add.click;

import android.content.Intent;
import android.view.View;

import com.allevia.clock.todo.module.clock.add.ClockAddActivity;
import com.allevia.clock.todo.module.clock.snooze.SnoozeMainActivity;
import com.allevia.clock.todo.module.subscribe.SubscribeActivity;

import app.util.Flags;
import aspect.ViewClickAspect;

public final class SnoozeClickListener implements View.OnClickListener {
    public final ClockAddActivity activity;

    public SnoozeClickListener(ClockAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ViewClickAspect.trackClick(view);
        if (!Flags.defaultFlag.equals("yes")) {
            SubscribeActivity.start(activity, "Nap");
        } else {
            Intent intent = new Intent(activity, SnoozeMainActivity.class);
            intent.putExtra("snoozeSwitch", activity.snoozeEnabled);
            intent.putExtra("snoozeBy", activity.snoozeBy);
            intent.putExtra("snoozeDuration", activity.snoozeDuration);
            // The reply arrives in ClockAddActivity's result handler with request code 20. The
            // subscribe path makes no request and expects no reply.
            activity.startActivityForResult(intent, 20);
        }
    }
}
