/*
 * Moves from the detail screen to the edit screen. It starts RemindEditAddActivity with the shown
 * remind, closes the detail screen, and logs a "TaskDetailsAction" re-edit event.
 */
package remind.listener;

import android.content.Intent;
import android.view.View;

import com.allevia.clock.todo.module.remind.add.RemindEditAddActivity;
import com.allevia.clock.todo.module.remind.add.RemindShowDetailActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;

import app.ui.util.AppUtils;
import aspect.ViewClickAspect;

public class ReEditClickListener implements View.OnClickListener {
    public final RemindShowDetailActivity activity;

    @Override
    public void onClick(final View view) {
        ViewClickAspect.onViewClicked(view);
        final RemindShowDetailActivity activity = this.activity;
        final RemindBean remind = activity.remind;
        final Intent intent = new Intent(activity, RemindEditAddActivity.class);
        // putExtra with a RemindBean compiles only if it is Serializable or Parcelable; the edit
        // screen reads it under the key "REMIND".
        intent.putExtra("REMIND", remind);
        activity.startActivity(intent);
        // Finishing here means back from the edit screen does not return to this detail view.
        this.activity.finish();
        AppUtils.reportActionEvent("TaskDetailsAction", "re-edit");
    }



    public ReEditClickListener(final RemindShowDetailActivity activity) {
        this.activity = activity;
    }
}
