/*
 * Records the click with ViewClickAspect and passes the bound alarm to the adapter callback's
 * onEdit. When the adapter has no callback, it stops after recording the click.
 */
package app.home.presenter.adapter;

import android.view.View;

import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.module.clock.ClockHomeFragment;

import aspect.ViewClickAspect;

public class EditAlarmListener implements View.OnClickListener {

    private final AlarmListAdapter adapter;
    private final Alarm alarm;

    public EditAlarmListener(AlarmListAdapter adapter, Alarm alarm) {
        this.adapter = adapter;
        this.alarm = alarm;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.onViewClick(v);
        // The cast fails unless the callback is a ClockHomeFragment.AlarmItemCallback.
        if (adapter.callback != null) {
            ((ClockHomeFragment.AlarmItemCallback) adapter.callback).onEdit(alarm);
        }
    }
}
