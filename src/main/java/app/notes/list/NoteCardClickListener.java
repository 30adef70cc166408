/*
 * Opens the bound note by calling the adapter's actionListener.onNoteOpen after tracking the
 * click; with no actionListener set, the tap is only tracked.
 */
package app.notes.list;

import android.view.View;

import com.allevia.clock.todo.note.bean.Note;

import aspect.ViewClickAspect;

public class NoteCardClickListener implements View.OnClickListener {
    public final NoteListAdapter adapter;
    public final Note note;

    public NoteCardClickListener(NoteListAdapter adapter, Note note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View view) {
        ViewClickAspect.trackClick(view);
        if (this.adapter.actionListener != null) {
            adapter.actionListener.onNoteOpen(note);
        }
    }
}
