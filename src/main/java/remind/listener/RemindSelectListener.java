/*
 * Turns a tapped entry in the remind-type list into the next screen. Position 2 opens
 * WeatherRemindActivity and keeps the selection screen open. Any other position is mapped to a
 * remind type code and opens RemindEditAddActivity with the year, month and day from this
 * activity's intent, then finishes the selection screen.
 */
package remind.listener;

import android.content.Intent;

import com.allevia.clock.todo.module.remind.add.RemindEditAddActivity;
import com.allevia.clock.todo.module.remind.add.RemindSelectActivity;
import com.allevia.clock.todo.module.weather.remind.WeatherRemindActivity;

import app.remind.adapter.RemindTypeAdapter;

public final class RemindSelectListener implements RemindTypeAdapter.OnTypeSelectedListener {
    public final RemindSelectActivity activity;

    @Override
    public final void onTypeSelected(final int type) {
        final RemindSelectActivity selectActivity = this.activity;
        int weatherType = 110;
        // This branch does not call finish, so returning from the weather screen shows the type
        // list again.
        if (type == 2) {
            selectActivity.startActivity(new Intent(selectActivity, WeatherRemindActivity.class));
        }
        else {
            // Map the selected list position to the remind type code
            int remindType = 101;
            // Missing date extras default to 0 and are passed on as is.
            final int year = selectActivity.getIntent().getIntExtra("REMIND_YEAR", 0);
            final int month = selectActivity.getIntent().getIntExtra("REMIND_MONTH", 0);
            final int day = selectActivity.getIntent().getIntExtra("REMIND_DAY", 0);
            // Positions 0 to 10 map to 101, 109, 110, 102, 103, 104, 105, 106, 111, 107, 108 in
            // order; e.g. position 4 gives 103, and any other position keeps 101.
            switch (type) {
                case 10: {
                    remindType = 108;
                    break;
                }
                case 9: {
                    remindType = 107;
                    break;
                }
                case 8: {
                    remindType = 111;
                    break;
                }
                case 7: {
                    remindType = 106;
                    break;
                }
                case 6: {
                    remindType = 105;
                    break;
                }
                case 5: {
                    remindType = 104;
                    break;
                }
                case 4: {
                    remindType = 103;
                    break;
                }
                case 3: {
                    remindType = 102;
                    break;
                }
                case 2: {
                    remindType = weatherType;
                    break;
                }
                case 1: {
                    remindType = 109;
                    break;
                }
                case 0: {
                    remindType = 101;
                    break;
                }
                default: {
                    break;
                }
            }
            RemindEditAddActivity.start(selectActivity, year, month, day, remindType);
            selectActivity.finish();
        }
    }
    
    public RemindSelectListener(final RemindSelectActivity activity) {
        this.activity = activity;
    }
}
