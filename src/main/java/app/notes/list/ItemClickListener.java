/*
 * Forwards a tap on a color row to the ColorAdapter's colorListener, if one is set, with the
 * holder's adapter position read at click time; here the holder field is the ColorAdapter and the
 * adapter field is the view holder.
 */
package app.notes.list;

import android.view.View;

import aspect.ViewClickAspect;

public class ItemClickListener implements View.OnClickListener {
    public final ColorAdapter holder;
    public final ColorAdapter.ColorViewHolder adapter;

    public ItemClickListener(ColorAdapter holder, ColorAdapter.ColorViewHolder adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ViewClickAspect.trackClick(view);
        if (holder.colorListener != null) {
            holder.colorListener.onColorSelected(adapter.getAdapterPosition());
        }
    }
}
