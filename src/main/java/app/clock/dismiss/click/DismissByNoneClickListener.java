/*
 * Click handler for dismiss mode 0. It always calls selectDismissBy(0, true) and, unlike the shake
 * and calculation options, never checks Flags or opens SubscribeActivity.
 */
package app.clock.dismiss.click;

import android.view.View;

import com.allevia.clock.todo.module.clock.dismiss.choose.DismissByActivity;
import aspect.ViewClickAspect;

public final class DismissByNoneClickListener implements View.OnClickListener {
    public final DismissByActivity activity;

    public DismissByNoneClickListener(DismissByActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ViewClickAspect.trackClick(view);
        activity.selectDismissBy(0, true);
    }
}
