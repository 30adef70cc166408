/*
 * Handles a tap on a time option chip. A tap on the last row opens a custom time popup. Any other
 * tap edits the checked flags in the owning popup's timeList, which is then pushed back into the
 * adapter so the rows redraw. The first option excludes all the others.
 */
package app.remind.adapter;

import aspect.ViewClickAspect;
import android.view.View;

import com.allevia.clock.todo.module.remind.bean.RemindTimeCheckBean;
import com.allevia.clock.todo.module.remind.view.RemindCustomTimePop;
import com.allevia.clock.todo.module.remind.view.RemindTimeBottomPop;

import remind.popup.listener.CustomTimePopCallback;
import remind.popup.listener.TimePopDelegate;

public class TimeOptionClickListener implements View.OnClickListener {

    public final TimeOptionAdapter adapter;
    public final TimeOptionAdapter.TimeOptionHolder holder;
    public final int position;

    public TimeOptionClickListener(TimeOptionAdapter adapter, TimeOptionAdapter.TimeOptionHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        if (adapter.listener != null) {
            // The view type is read from the holder at click time, so the last row of the current
            // list opens the custom popup whatever its text.
            if (holder.getItemViewType() == 1) {
                //自定义
                RemindTimeBottomPop pop = ((TimePopDelegate) adapter.listener).pop;
                RemindCustomTimePop customTimePop = new RemindCustomTimePop(pop.context);
                // The callback gets the bottom popup so a custom time can be handed back to it.
                customTimePop.setViewClickListener(new CustomTimePopCallback(pop));
                new app.ui.util.PopupConfig.Builder(pop.context).asCustom(customTimePop);
                customTimePop.show();
                return;
            }
            TimeOptionAdapter.OnTimeOptionListener listener = adapter.listener;
            int position = TimeOptionClickListener.this.position;
            TimePopDelegate delegate = (TimePopDelegate) listener;
            // Row 0 is exclusive. If it is unchecked, tapping it clears every option and checks
            // only row 0; if it is already checked, tapping just unchecks it. Tapping any other
            // row unchecks row 0 and flips that row, e.g. with only row 0 checked, tapping row 2
            // leaves only row 2 checked.
            if (position == 0) {
                boolean isChecked = delegate.pop.timeList.get(0).isChecked;
                if (isChecked) {
                    delegate.pop.timeList.get(0).isChecked = false;
                } else {
                    for (RemindTimeCheckBean timeBean : delegate.pop.timeList) {
                        timeBean.isChecked = false;
                    }
                    delegate.pop.timeList.get(0).isChecked = true;
                }
            } else {
                delegate.pop.timeList.get(0).isChecked = false;
                delegate.pop.timeList.get(position).isChecked = !delegate.pop.timeList.get(position).isChecked;
            }
            // setOptions copies timeList into the adapter's list and calls notifyDataSetChanged,
            // so the new flags are drawn.
            delegate.pop.adapter.setOptions(delegate.pop.timeList);
        }
    }
}
