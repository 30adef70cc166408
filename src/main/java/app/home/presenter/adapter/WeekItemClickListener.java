/*
 * Forwards the tapped row's zero-based adapter position to the adapter's day listener, if one is
 * set; WeekRepeatAdapter stores selected days as 1-based numbers.
 */
package app.home.presenter.adapter;

import android.view.View;
import aspect.ViewClickAspect;

public class WeekItemClickListener implements View.OnClickListener {

    public final WeekRepeatAdapter adapter;
    public final WeekRepeatAdapter.WeekViewHolder holder;

    public WeekItemClickListener(WeekRepeatAdapter adapter, WeekRepeatAdapter.WeekViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        ViewClickAspect.trackClick(v);

        if (this.adapter.dayPickListener != null) {
            this.adapter.dayPickListener.onDayPicked(this.holder.getAdapterPosition());
        }
    }
}
