/*
 * Cancel button handler. It only dismisses the popup, so nothing from the popup reaches
 * ClockRepeatActivity.
 */
package app.clock.repeat.popup;

import android.view.View;
import aspect.ViewClickAspect;

public class RepeatCancelClickListener implements View.OnClickListener {
    public final RepeatPopup repeatPopup;

    public RepeatCancelClickListener(RepeatPopup repeatPopup) {
        this.repeatPopup = repeatPopup;
    }

    @Override
    public void onClick(View view) {
        ViewClickAspect.trackClick(view);
        repeatPopup.dismiss();
    }
}
