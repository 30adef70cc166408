/*
 * Forwards a tap on a settings row to the adapter's listener with the row's current adapter
 * position, and does nothing when no listener is set.
 */
package app.settings.list;

import android.view.View;

import aspect.ViewClickAspect;

public class SettingClickListener implements View.OnClickListener {

    public final SettingAdapter adapter;
    public final SettingAdapter.SettingViewHolder holder;

    public SettingClickListener(SettingAdapter adapter, SettingAdapter.SettingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Passes the view to ViewClickAspect before any handling.
        ViewClickAspect.onViewClick(v);
        SettingAdapter.OnSettingSelectedListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemSelected(this.holder.getAdapterPosition());
        }
    }
}
