/*
 * Long-press handler for an alarm row bound with ClockItemBaseBinding. It hands the row's content
 * and clockLongClick views, the adapter, the view holder and the alarm to
 * AlarmListAdapter.showLongClickMenu.
 */
package app.home.presenter.adapter;

import android.view.View;

import com.allevia.clock.todo.alarm.bean.Alarm;

import app.databinding.ClockItemBaseBinding;

public class AlarmLongClickListener implements View.OnLongClickListener {

    private final AlarmListAdapter adapter;
    private final AlarmListAdapter.AlarmViewHolder viewHolder;
    private final ClockItemBaseBinding rowBinding;
    private final Alarm alarm;

    public AlarmLongClickListener(AlarmListAdapter adapter, AlarmListAdapter.AlarmViewHolder viewHolder, ClockItemBaseBinding rowBinding, Alarm alarm) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.rowBinding = rowBinding;
        this.alarm = alarm;
    }

    @Override
    public boolean onLongClick(View v) {
        AlarmListAdapter.showLongClickMenu(adapter, viewHolder, rowBinding.content, rowBinding.clockLongClick, alarm);
        // True consumes the long press, so no ordinary click follows it.
        return true;
    }
}
