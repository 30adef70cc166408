/*
 * Opens the per-note action overlay on a long press. It shows the binding's overlay frame, makes
 * the row's itemView unclickable, and wires the overlay's close, background, delete, lock and
 * share views to new listeners that all share this frame and note.
 */
package app.notes.list;

import android.view.View;
import android.widget.FrameLayout;

import com.allevia.clock.todo.note.bean.Note;

import app.databinding.BaseNoteBinding;
import app.databinding.ItemLockMenuBinding;

public class NoteLongClickListener implements View.OnLongClickListener{
    public final BaseNoteBinding binding;
    public final Note note;
    public final NoteListAdapter adapter;
    public final NoteListAdapter.NoteViewHolder holder;

    public NoteLongClickListener(NoteListAdapter adapter, NoteListAdapter.NoteViewHolder holder, BaseNoteBinding binding, Note note) {
        this.adapter = adapter;
        this.holder = holder;
        this.binding = binding;
        this.note = note;
    }

    @Override
    public boolean onLongClick(View view) {
        NoteListAdapter noteListAdapter = adapter;
        NoteListAdapter.NoteViewHolder v = holder;
        BaseNoteBinding baseNoteBinding = binding;
        FrameLayout frameLayout = baseNoteBinding.frameLayout;
        ItemLockMenuBinding longClickBinding = baseNoteBinding.longClickBinding;
        Note note = this.note;
        frameLayout.setVisibility(View.VISIBLE);
        v.itemView.setClickable(false);
        longClickBinding.ivClose.setOnClickListener(new DismissOverlayClickListener(noteListAdapter, frameLayout, v));
        // Giving the menu background its own listener makes it clickable, so taps on empty overlay
        // space are consumed there and trigger no action.
        longClickBinding.rootLayout.setOnClickListener(new NoOpClickListener(noteListAdapter));
        longClickBinding.ivDel.setOnClickListener(new OverlayActionClickListener(noteListAdapter, frameLayout, note));
        longClickBinding.ivLock.setOnClickListener(new LockNoteClickListener(noteListAdapter, frameLayout, note));
        longClickBinding.ivShare.setOnClickListener(new ShareNoteClickListener(noteListAdapter, frameLayout, note));
        // Returning true consumes the long press, so no ordinary click is delivered for the same
        // touch.
        return true;
    }
}
