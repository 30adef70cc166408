/*
 * Closes a row's menu overlay. It records the click, hides the overlay, makes the row's itemView
 * clickable again so ordinary taps work, and asks the adapter callback to refresh the list if
 * there is one.
 */
package app.home.presenter.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.allevia.clock.todo.module.clock.ClockHomeFragment;

import aspect.ViewClickAspect;

public class HideLayoutClickListener implements View.OnClickListener {

    private final FrameLayout layout;
    private final AlarmListAdapter adapter;
    private final AlarmListAdapter.AlarmViewHolder viewHolder;

    public HideLayoutClickListener(AlarmListAdapter adapter, FrameLayout layout, AlarmListAdapter.AlarmViewHolder viewHolder) {
        this.adapter = adapter;
        this.layout = layout;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.onViewClick(v);
        //自定义布局隐藏
        layout.setVisibility(View.GONE);
        //itemView的单击事件解除锁定
        viewHolder.itemView.setClickable(true);
        // Only an AlarmItemCallback can be refreshed here; any other callback type makes the cast
        // throw.
        if (adapter.callback != null) {
            ((ClockHomeFragment.AlarmItemCallback) adapter.callback).onRefresh();
        }
    }
}
