package app.clock.repeat.popup;

import android.view.View;

public class RepeatCancelAreaClickListener implements View.OnClickListener {
    public final RepeatPopup repeatPopup;

    public RepeatCancelAreaClickListener(RepeatPopup repeatPopup) {
        this.repeatPopup = repeatPopup;
    }

    @Override
    public void onClick(View view) {
        m.d.a.j.a.d(view);
        // A tap outside the panel also closes without saving.
        repeatPopup.dismiss();
    }
}
