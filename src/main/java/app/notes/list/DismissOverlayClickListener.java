/*
 * Closes a note's long-press overlay: hides the overlay frame and makes the row's itemView
 * clickable again, undoing what NoteLongClickListener set when the overlay opened.
 */
package app.notes.list;

import android.view.View;
import android.widget.FrameLayout;

import aspect.ViewClickAspect;

public class DismissOverlayClickListener implements View.OnClickListener {
    public final FrameLayout overlay;
    public final NoteListAdapter.NoteViewHolder holder;

    public DismissOverlayClickListener(NoteListAdapter adapter, FrameLayout overlay, NoteListAdapter.NoteViewHolder holder) {
        this.overlay = overlay;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ViewClickAspect.trackClick(view);
        this.overlay.setVisibility(View.GONE);
        this.holder.itemView.setClickable(true);
    }
}
