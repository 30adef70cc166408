/*
 * Share button of a note's long-press overlay. After hiding the overlay, it sends a note with
 * non-empty content to a system share chooser as plain text, with the title as subject and the
 * content as body, and reports a share event. A null note or empty content only shows a toast. The
 * host activity comes from the presenter's view, which must be a NotesHomeFragment.
 */
package app.notes.list;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.notes.NotesHomeFragment;
import com.allevia.clock.todo.note.bean.Note;

import aspect.ViewClickAspect;
import app.ui.util.AppUtils;
import app.remind.clock.core.module.notes.NotesPresenter;
import app.common.AppUtil;

public class ShareNoteClickListener implements View.OnClickListener {
    public final NoteListAdapter adapter;
    public final FrameLayout overlay;
    public final Note note;

    public ShareNoteClickListener(NoteListAdapter adapter, FrameLayout overlay, Note note) {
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
            // The presenter is fetched before the branch because both paths reach the host
            // activity through its view.
            NotesPresenter presenter = adapter.actionListener.getPresenter();
            if (note1 != null && !TextUtils.isEmpty(note1.content)) {
                // Any exception while building or launching the chooser is caught and dropped, so
                // the share event is reported only when startActivity returns normally.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", note1.title);
                    intent.putExtra("android.intent.extra.TEXT", note1.content);
                    ((NotesHomeFragment) presenter.view).getHostActivity()
                            .startActivity(Intent.createChooser(intent,
                                    ((NotesHomeFragment) presenter.view).getHostActivity().getResources().getString(R.string.note_share_lab)));
                    AppUtils.reportEmptyEvent("NoteShared");
                }catch (Exception e){}
            } else {
                AppUtil.showToast(((NotesHomeFragment) presenter.view).getHostActivity().getString(R.string.note_share_content_empty));
            }
        }
    }
}
