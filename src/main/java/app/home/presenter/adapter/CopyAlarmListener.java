/*
 * Copy action for an alarm row's menu layout. It hides the layout and, when the adapter has a
 * callback and an alarm is bound, saves a duplicate through the presenter's save task and shows a
 * toast. It then asks the callback to refresh and logs a "copy" card action. The list itself is
 * reloaded by the presenter's saveAlarmCallback once the save reports a result.
 */
package app.home.presenter.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.module.clock.ClockHomeFragment;

import java.util.Objects;

import app.analytics.AlarmAnalytics;
import app.home.presenter.AlarmHomePresenter;
import aspect.ViewClickAspect;
import app.common.AppUtil;

public class CopyAlarmListener implements View.OnClickListener {

    private final FrameLayout layout;
    private final AlarmListAdapter adapter;
    private final Alarm alarm;

    public CopyAlarmListener(AlarmListAdapter adapter, FrameLayout layout, Alarm alarm) {
        this.adapter = adapter;
        this.layout = layout;
        this.alarm = alarm;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.onViewClick(v);
        layout.setVisibility(View.GONE);
        if (adapter.callback != null) {
            // adapter.callback must be a ClockHomeFragment.AlarmItemCallback. If the fragment has
            // no presenter, requireNonNull throws a NullPointerException before anything is saved.
            AlarmHomePresenter presenter = ((ClockHomeFragment.AlarmItemCallback) adapter.callback).fragment.presenter;
            Objects.requireNonNull(presenter);
            if (alarm != null) {
                // Duplicate the alarm through its JSON form and give the copy a fresh id.
                Alarm copy = new Gson().fromJson(alarm.toJson(), Alarm.class);
                // The copy gets the current time in milliseconds, as a decimal string, for its id.
                // Every other field comes from the original's JSON form.
                copy.setId(String.valueOf(System.currentTimeMillis()));
                presenter.saveAlarmTask.execute(new Alarm[]{copy});
                AppUtil.showToast(R.string.alarm_copy_toast);
            }
        }
        // A refresh is requested even when no copy was made because the alarm is null.
        if (adapter.callback != null) {
            ((ClockHomeFragment.AlarmItemCallback) adapter.callback).onRefresh();
        }
        AlarmAnalytics.logCardAction("copy");
    }
}
