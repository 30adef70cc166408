/*
 * Passes a tap to the adapter's actionListener as a delete request for the bound note; with no
 * actionListener set, the tap is only tracked.
 */
package app.notes.list;

import android.view.View;

import com.allevia.clock.todo.note.bean.Note;

import aspect.ViewClickAspect;

public class NoteActionClickListener implements View.OnClickListener {
    public final NoteListAdapter adapter;
    public final Note note;

    public NoteActionClickListener(NoteListAdapter adapter, Note note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View view) {
        ViewClickAspect.trackClick(view);
        if (adapter.actionListener != null) {
            adapter.actionListener.onNoteDelete(note);
        }
    }
}
