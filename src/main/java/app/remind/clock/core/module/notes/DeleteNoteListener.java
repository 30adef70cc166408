/*
 * Unlock callback for deleting a note: once unlocked, it asks the presenter to delete the note,
 * which first shows a confirmation dialog, then reports an "UnlockNote" event.
 */
package app.remind.clock.core.module.notes;

import com.allevia.clock.todo.note.bean.Note;
import com.allevia.clock.todo.view.NoteUnLockDialog;

import app.ui.util.AppUtils;

public class DeleteNoteListener implements NoteUnLockDialog.UnlockCallback {

    public final NotesPresenter presenter;
    public final Note note;

    public DeleteNoteListener(NotesPresenter presenter, Note note) {
        this.presenter = presenter;
        this.note = note;
    }

    @Override
    public void onUnlocked() {
        presenter.deleteNote(note);
        AppUtils.reportEmptyEvent("UnlockNote");
    }
}
