/*
 * Commits the popup's choice. It replaces ClockRepeatActivity's repeatList with
 * selectedRepeatDays, returns that list as the "REPEAT_LIST" extra with RESULT_OK, and finishes
 * the activity.
 */
package app.clock.repeat.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.allevia.clock.todo.module.clock.repeat.ClockRepeatActivity;

import java.util.ArrayList;
import java.util.List;

import app.clock.repeat.RepeatCallback;
import aspect.ViewClickAspect;

public class RepeatCommitClickListener implements View.OnClickListener {
    public final RepeatPopup repeatPopup;

    public RepeatCommitClickListener(RepeatPopup repeatPopup) {
        this.repeatPopup = repeatPopup;
    }

    @Override
    public void onClick(View view) {
        ViewClickAspect.trackClick(view);
        RepeatPopup.Callback callback = repeatPopup.callback;
        if (callback != null) {
            List<Integer> selectedRepeatDays = repeatPopup.selectedRepeatDays;
            // The callback must be a RepeatCallback, or this cast throws ClassCastException.
            ClockRepeatActivity activity = ((RepeatCallback) callback).activity;
            // selectedRepeatDays is a copy made in RepeatPopup's constructor, so clearing
            // repeatList first cannot empty the list being added.
            activity.repeatList.clear();
            activity.repeatList.addAll(selectedRepeatDays);
            Intent data = new Intent();
            // repeatList must be an ArrayList at runtime for this cast to succeed.
            data.putIntegerArrayListExtra("REPEAT_LIST", (ArrayList<Integer>) activity.repeatList);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
        // Runs with or without a callback, so the popup always closes.
        this.repeatPopup.dismiss();
    }
}
