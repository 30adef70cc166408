/*
 * Click handler for the shake option. When Flags.defaultFlag equals "yes", it selects mode 1.
 * Otherwise it re-passes the current dismissBy with false and opens SubscribeActivity tagged
 * "ClockShakesDevice".
 */
package app.clock.dismiss.click;

import android.view.View;

import com.allevia.clock.todo.module.clock.dismiss.choose.DismissByActivity;
import com.allevia.clock.todo.module.subscribe.SubscribeActivity;

import app.util.Flags;
import aspect.ViewClickAspect;

public final class DismissByShakeClickListener implements View.OnClickListener {
    public final DismissByActivity activity;

    public DismissByShakeClickListener(DismissByActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ViewClickAspect.trackClick(view);
        // Only the exact string "yes" counts; any other value takes the subscribe path.
        if (!Flags.defaultFlag.equals("yes")) {
            activity.selectDismissBy(activity.dismissBy, false);
            SubscribeActivity.start(activity, "ClockShakesDevice");
        } else {
            activity.selectDismissBy(1, true);
        }
    }
}
