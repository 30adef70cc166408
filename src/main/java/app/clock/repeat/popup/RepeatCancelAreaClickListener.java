/*
 * Dismisses the repeat popup when the area outside its panel is tapped. It does not touch the
 * activity's repeatList, so any changes made in the popup are dropped.
 */
package app.clock.repeat.popup;

import android.view.View;
import aspect.ViewClickAspect;

public class RepeatCancelAreaClickListener implements View.OnClickListener {
    public final RepeatPopup repeatPopup;

    public RepeatCancelAreaClickListener(RepeatPopup repeatPopup) {
        this.repeatPopup = repeatPopup;
    }

    @Override
    public void onClick(View view) {
        ViewClickAspect.trackClick(view);
        repeatPopup.dismiss();
    }
}
