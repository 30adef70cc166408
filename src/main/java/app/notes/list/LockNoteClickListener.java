/*
 * Handles the lock button on a note's long-press overlay. It hides the overlay, then for a note
 * that is not yet pinned it either starts password setup, when no note password is stored, or
 * marks the note pinned and hands it to the presenter's lockTask, whose callback reloads the list.
 */
package app.notes.list;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.notes.NotesHomeFragment;
import com.allevia.clock.todo.module.setting.note.set.NotePasswordActivity;
import com.allevia.clock.todo.note.bean.Note;

import aspect.ViewClickAspect;
import app.ui.util.AppUtils;
import app.remind.clock.core.module.notes.NotesPresenter;

public class LockNoteClickListener implements View.OnClickListener {
    public final NoteListAdapter adapter;
    public final FrameLayout overlay;
    public final Note note;

    public LockNoteClickListener(NoteListAdapter adapter, FrameLayout overlay, Note note) {
        this.adapter = adapter;
        this.overlay = overlay;
        this.note = note;
    }

    @Override
    public void onClick(View view) {
        ViewClickAspect.trackClick(view);
        overlay.setVisibility(View.GONE);
        if (adapter.actionListener != null) {
            Note note1 = note;
            NotesPresenter presenter = adapter.actionListener.getPresenter();
            // A null note or one already pinned falls through with only the overlay hidden.
            if (note1 != null && !note1.pinned) {
                // no password set yet: ask for one before locking
                if (TextUtils.isEmpty((CharSequence)
                        AlarmClockApplication.getPreferences().getNotePassword().get())) {
                    // The note is stored on the presenter as currentNote, since only the request
                    // code 10007 travels with startActivityForResult.
                    presenter.currentNote = note1;
                    // presenter.view must be a NotesHomeFragment, or this cast throws
                    // ClassCastException.
                    Activity activity = ((NotesHomeFragment) presenter.view).getHostActivity();
                    activity.startActivityForResult(new Intent(activity, NotePasswordActivity.class), 10007);
                    AppUtils.reportEmptyEvent("NoteLocked");
                } else {
                    note1.pinned = true;
                    presenter.lockTask.execute(new Note[]{note1});
                }
            }
        }
    }
}
