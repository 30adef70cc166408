/*
 * Shows notes in a RecyclerView with two row layouts chosen by each note's pinned flag. Pinned
 * notes (view type 0) use item_notes_lock_list, and the rest (type 1) use item_notes_unlock_list.
 * onCreateViewHolder inflates the binding for the type and stores it in a NoteViewHolder.
 * onBindViewHolder then casts that binding back by the holder's type and fills it from the note at
 * that position. The constructor does not set the notes field, and while it is null the adapter
 * reports zero rows.
 */
package app.notes.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.note.bean.Note;

import java.util.List;

import app.databinding.AbstractTwoImageBinding;
import app.databinding.BaseNoteBinding;
import app.remind.clock.core.module.notes.NotesPresenter;
import app.ui.util.AppUtils;

public class NoteListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Note> notes;
    public NoteActionListener actionListener;

    @Override
    public int getItemViewType(int position) {
        if (notes.get(position).pinned) {
            return 0;
        }
        return 1;
    }

    public NoteListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (notes == null) {
            return 0;
        }
        return notes.size();
    }

    /**
     * Listeners are created anew on every bind, so a recycled holder always acts on the note it
     * currently shows, not the one it was first bound to.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
        Note note = notes.get(position);

        int viewType = noteViewHolder.getItemViewType();

        if (viewType == 1) {
            // The title goes into timeView, the content into titleView, and the first reminder's
            // "month day" into contentView. contentView is hidden when the note has no reminders.
            BaseNoteBinding baseNoteBinding = (BaseNoteBinding) noteViewHolder.binding;
            baseNoteBinding.timeView.setText(note.title);
            baseNoteBinding.titleView.setText(note.content);
            if (note.reminders != null && note.reminders.size() > 0) {
                baseNoteBinding.contentView.setVisibility(View.VISIBLE);

                String date = AppUtils.monthName(note.reminders.get(0).month) + " " + note.reminders.get(0).dayOfMonth;
                baseNoteBinding.contentView.setText(date);
            } else {
                baseNoteBinding.contentView.setVisibility(View.GONE);
            }

            noteViewHolder.itemView.setOnClickListener(new NoteClickListener(this, note));
            noteViewHolder.itemView.setOnLongClickListener(new NoteLongClickListener(this, noteViewHolder, baseNoteBinding, note));
        } else if (viewType == 0) {
            // Nothing from the note is written into this binding; only the two image click
            // handlers are wired to it.
            AbstractTwoImageBinding abstractTwoImageBinding = (AbstractTwoImageBinding) noteViewHolder.binding;

            abstractTwoImageBinding.ivEnd.setOnClickListener(new NoteCardClickListener(this, note));
            abstractTwoImageBinding.ivStart.setOnClickListener(new NoteActionClickListener(this,note));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int bindType) {

        ViewDataBinding binding;
        // Any type other than 1 gets the lock layout, which matches getItemViewType returning only
        // 0 or 1.
        if (bindType == 1) {
            binding = (BaseNoteBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_notes_unlock_list, viewGroup, false);
        } else {
            binding = (AbstractTwoImageBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_notes_lock_list, viewGroup, false);
        }

        return new NoteViewHolder(binding);

    }


    /**
     * Keeps the inflated binding so onBindViewHolder can reach its views directly.
     */
    public class NoteViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public NoteViewHolder(ViewDataBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

    }

    /**
     * Callbacks held in the adapter's actionListener field, supplied from outside the adapter.
     */
    public interface NoteActionListener {
        void onNoteOpen(Note note);

        void onNoteDelete(Note note);

        NotesPresenter getPresenter();
    }
}
