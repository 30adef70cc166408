package app.clock.repeat.popup;

import android.view.View;

public class RepeatCancelClickListener implements View.OnClickListener {
    public final RepeatPopup repeatPopup;

    public RepeatCancelClickListener(RepeatPopup repeatPopup) {
        this.repeatPopup = repeatPopup;
    }

    @Override
    public void onClick(View view) {
        m.d.a.j.a.d(view);
        // Closes without saving; the activity's repeatList is left as it was.
        repeatPopup.dismiss();
    }
}
