/*
 * Delete action for an alarm row's menu layout. It hides the layout and, when the adapter has a
 * callback and an alarm is bound, runs the presenter's delete task on that alarm and shows a
 * toast. It then asks the callback to refresh and logs a "delete" card action.
 */
package app.home.presenter.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.module.clock.ClockHomeFragment;

import java.util.Objects;

import app.analytics.AlarmAnalytics;
import app.home.presenter.AlarmHomePresenter;
import aspect.ViewClickAspect;
import app.common.AppUtil;

public class DeleteAlarmListener implements View.OnClickListener {

    private final FrameLayout layout;
    private final AlarmListAdapter adapter;
    private final Alarm alarm;

    public DeleteAlarmListener(AlarmListAdapter adapter, FrameLayout layout, Alarm alarm) {
        this.adapter = adapter;
        this.layout = layout;
        this.alarm = alarm;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.onViewClick(v);
        layout.setVisibility(View.GONE);
        if (adapter.callback != null) {
            // The cast requires an AlarmItemCallback. A missing presenter makes requireNonNull
            // throw before the delete task starts.
            AlarmHomePresenter presenter = ((ClockHomeFragment.AlarmItemCallback) adapter.callback).fragment.presenter;
            Objects.requireNonNull(presenter);
            if (alarm != null) {
                // On success the delete task's callback reloads the list.
                presenter.deleteAlarmTask.execute(new Alarm[]{alarm});
                AppUtil.showToast(R.string.alarm_delete_toast);
            }
        }
        // A refresh is requested even when nothing was deleted because the alarm is null.
        if (adapter.callback != null) {
            ((ClockHomeFragment.AlarmItemCallback) adapter.callback).onRefresh();
        }
        AlarmAnalytics.logCardAction("delete");
    }
}
