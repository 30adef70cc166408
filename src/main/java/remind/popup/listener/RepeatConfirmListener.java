/*
 * Copies the repeat popup's selected values into the RemindRepeatActivity reached through its
 * RemindRepeatListener, returns them as an integer list extra named REPEAT_LIST with RESULT_OK,
 * and finishes that activity. The popup is dismissed in every case.
 */
package remind.popup.listener;

import aspect.ViewClickAspect;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.allevia.clock.todo.module.remind.RemindRepeatActivity;
import com.allevia.clock.todo.module.remind.view.RemindRepeatBottomPop;

import java.util.ArrayList;
import java.util.List;

import app.remind.RemindRepeatListener;

public class RepeatConfirmListener implements View.OnClickListener {
    public final RemindRepeatBottomPop pop;

    public RepeatConfirmListener(RemindRepeatBottomPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        if (this.pop.repeatListener != null) {
            List<Integer> selectedRepeats = this.pop.selectedRepeats;
            RemindRepeatActivity activity = ((RemindRepeatListener) this.pop.repeatListener).activity;
            // Clearing then adding replaces the contents in place and keeps the same list object,
            // and the cast below needs repeatList to be an ArrayList.
            activity.repeatList.clear();
            activity.repeatList.addAll(selectedRepeats);
            Intent intent = new Intent();
            intent.putIntegerArrayListExtra("REPEAT_LIST", (ArrayList<Integer>) activity.repeatList);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        this.pop.dismiss();
    }
}
