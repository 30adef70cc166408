/*
 * Closes the remind detail screen on click, after first reporting the click to ViewClickAspect.
 */
package remind.listener;

import android.view.View;

import com.allevia.clock.todo.module.remind.add.RemindShowDetailActivity;

import aspect.ViewClickAspect;

public class CloseClickListener implements View.OnClickListener {
    public final RemindShowDetailActivity activity;

    @Override
    public void onClick(final View view) {
        ViewClickAspect.onViewClicked(view);
        this.activity.finish();
    }

    public CloseClickListener(final RemindShowDetailActivity activity) {
        this.activity = activity;
    }
}
