/*
 * Delete button of a note's long-press overlay: tracks the click, hides the overlay, then hands
 * the note to the adapter's actionListener as a delete request. Unlike NoteActionClickListener, it
 * also hides the overlay, and it does so even when no actionListener is set.
 */
package app.notes.list;

import android.view.View;
import android.widget.FrameLayout;

import com.allevia.clock.todo.note.bean.Note;

import aspect.ViewClickAspect;

public class OverlayActionClickListener implements View.OnClickListener {
    public final NoteListAdapter adapter;
    public final FrameLayout overlay;
    public final Note note;

    public OverlayActionClickListener(NoteListAdapter adapter, FrameLayout overlay, Note note) {
        this.adapter = adapter;
        this.overlay = overlay;
        this.note = note;
    }

    @Override
    public void onClick(View view) {
        ViewClickAspect.trackClick(view);
        overlay.setVisibility(View.GONE);
        if (adapter.actionListener != null) {
            adapter.actionListener.onNoteDelete(note);
        }
    }
}
