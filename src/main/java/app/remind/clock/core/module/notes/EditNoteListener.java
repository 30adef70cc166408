/*
 * Unlock callback that opens a note for editing: it starts NoteEditAddActivity from the fragment's
 * host activity, with the note under the "NOTE" extra.
 */
package app.remind.clock.core.module.notes;

import android.app.Activity;
import android.content.Intent;

import com.allevia.clock.todo.module.notes.NotesHomeFragment;
import com.allevia.clock.todo.module.notes.add.NoteEditAddActivity;
import com.allevia.clock.todo.note.bean.Note;
import com.allevia.clock.todo.view.NoteUnLockDialog;

public class EditNoteListener implements NoteUnLockDialog.UnlockCallback {

    public final NotesPresenter presenter;
    public final Note note;

    public EditNoteListener(NotesPresenter presenter, Note note) {
        this.presenter = presenter;
        this.note = note;
    }

    @Override
    public void onUnlocked() {
        Activity activity = ((NotesHomeFragment) presenter.view).getHostActivity();
        Note contact = note;
        Intent intent = new Intent(activity, NoteEditAddActivity.class);
        intent.putExtra("NOTE", contact);
        // The request code is sent both as an extra and to startActivityForResult, so the edit
        // screen can read it while the host activity receives the result under 10009.
        intent.putExtra("REQUEST_CODE", 10009);
        activity.startActivityForResult(intent, 10009);
    }
}
