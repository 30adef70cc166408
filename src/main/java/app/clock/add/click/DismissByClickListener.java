/*
 * Click handler that opens the dismiss-method chooser. It passes the current dismissBy value and
 * an Alarm that the presenter has just built from the screen's present settings.
 */
package app.clock.add.click;

import android.content.Intent;
import android.view.View;

import com.allevia.clock.todo.module.clock.add.ClockAddActivity;
import com.allevia.clock.todo.module.clock.dismiss.choose.DismissByActivity;
import aspect.ViewClickAspect;

public final class DismissByClickListener implements View.OnClickListener {
    public final ClockAddActivity activity;

    public DismissByClickListener(ClockAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ViewClickAspect.trackClick(view);
        Intent intent = new Intent(activity, DismissByActivity.class);
        intent.putExtra("dismissBy", activity.dismissBy);
        intent.putExtra("ALARM", activity.presenter.buildAlarm());
        // The chooser's reply comes back to ClockAddActivity's result handler under request code
        // 30.
        activity.startActivityForResult(intent, 30);
    }
}
