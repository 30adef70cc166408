/*
 * Lists the user's notes with paging and routes add, open and delete actions. initView creates the
 * presenter, starts the first load and creates the adapter, which initData then wires, so initView
 * must come first. Pinned notes go through an unlock dialog whose callback receives the presenter
 * and the note; unpinned ones are deleted or opened in the editor directly. Results for request
 * codes 10007 and 10009 arrive in onActivityResult, which either locks the presenter's current
 * note or resets paging and reloads.
 */
package com.allevia.clock.todo.module.notes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import aspect.ViewClickAspect;
import app.ui.util.AppUtils;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.fragment.BaseFragment;
import app.databinding.ClockFragmentBaseBinding;
import app.remind.clock.core.module.notes.DeleteNoteListener;
import app.remind.clock.core.module.notes.EditNoteListener;
import app.remind.clock.core.module.notes.NotesPresenter;
import app.notes.list.NoteListAdapter;
import com.allevia.clock.todo.module.notes.add.NoteEditAddActivity;
import com.allevia.clock.todo.note.bean.Note;
import app.reminder2.ReminderListener;
import com.allevia.clock.todo.view.NoteUnLockDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class NotesHomeFragment extends BaseFragment<ClockFragmentBaseBinding> implements ReminderListener {

  public NotesPresenter presenter;

  public NoteListAdapter noteAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_home_notes;
  }

  @Override
  public void initData() {

    binding.addButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        ComponentActivity activity = NotesHomeFragment.this.getActivity();
        Intent intent = new Intent(activity, NoteEditAddActivity.class);
        // 10009 is the request code onActivityResult treats as an editor result; it is also sent
        // as an extra, and the request is started from the host activity.
        intent.putExtra("REQUEST_CODE", 10009);
        activity.startActivityForResult(intent, 10009);
      }
    });

    noteAdapter.actionListener = new NoteListAdapter.NoteActionListener() {
      public void onNoteDelete(Note note) {
        NotesPresenter notesPresenter = NotesHomeFragment.this.presenter;
        if (note != null) {
          // locked notes must be unlocked first
          if (note.pinned) {
            // The dialog is built on the presenter's view cast back to this fragment, and
            // DeleteNoteListener is given the presenter and the note to delete.
            NoteUnLockDialog dialog = new NoteUnLockDialog(((NotesHomeFragment) notesPresenter.view).getHostActivity());
            dialog.unlockCallback = new DeleteNoteListener(notesPresenter, note);
            dialog.show();
          } else {
            notesPresenter.deleteNote(note);
          }
        }
      }

      public void onNoteOpen(Note note) {
        NotesPresenter notesPresenter = NotesHomeFragment.this.presenter;
        if (note != null) {
          if (note.pinned) {
            NoteUnLockDialog dialog = new NoteUnLockDialog(((NotesHomeFragment) notesPresenter.view).getHostActivity());
            dialog.unlockCallback = new EditNoteListener(notesPresenter, note);
            // The dialog is not shown while the host activity is finishing.
            if (!((NotesHomeFragment) notesPresenter.view).getHostActivity().isFinishing()) {
              dialog.show();
            }
          } else {
            Activity activity = ((NotesHomeFragment) notesPresenter.view).getHostActivity();
            Intent intent = new Intent(activity, NoteEditAddActivity.class);
            intent.putExtra("NOTE", note);
            intent.putExtra("REQUEST_CODE", 10009);
            activity.startActivityForResult(intent, 10009);
          }
        } else {
        }
        // Reported on every click, including one with a null note.
        AppUtils.reportEmptyEvent("NoteItemClick");
      }

      public NotesPresenter getPresenter() {
        return presenter;
      }
    };

    binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        NotesPresenter notesPresenter = NotesHomeFragment.this.presenter;
        // pageOffset is advanced before the request, so from 0 the first load-more asks for page 1
        // with 20 items.
        int page = ++notesPresenter.pageOffset;
        notesPresenter.pageTask.execute(new Integer[]{page, 20});
      }
    });
  }

  @Override
  public void initView() {
    presenter = new NotesPresenter(this);
    presenter.loadNotes();
    noteAdapter = new NoteListAdapter(getActivity());
    binding.recycler.setAdapter(noteAdapter);
    noteAdapter.notifyDataSetChanged();
    // Pull-to-refresh is turned off; only loading more at the bottom is used.
    binding.refresh.setEnableRefresh(false);
    binding.empty.message.setText(getString(R.string.note_empty_tip));
    binding.empty.icon.setImageResource(R.drawable.note_empty_bg);
  }

  public Activity getHostActivity() {
    return super.getActivity();
  }

  public void showNotes(List<Note> notes) {
    // With notes the refresh layout is shown and listLayout hidden; with an empty list it is the
    // reverse, and the adapter keeps its previous notes.
    if (notes.size() > 0) {
      binding.refresh.setVisibility(View.VISIBLE);
      binding.listLayout.setVisibility(View.GONE);
      noteAdapter.notes = notes;
      noteAdapter.notifyDataSetChanged();
    } else {
      binding.refresh.setVisibility(View.GONE);
      binding.listLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode,
                               Intent data) {
    NotesPresenter notesPresenter = presenter;
    // -1 is Activity.RESULT_OK. For 10007 the presenter's current note is marked pinned and saved
    // through lockTask, and the method returns so the reload below is not reached.
    if (10007 == requestCode && -1 == resultCode) {
      Note lockingNote = notesPresenter.currentNote;
      if (lockingNote != null) {
        lockingNote.pinned = true;
        notesPresenter.lockTask.execute(new Note[]{lockingNote});
        return;
      }
    }
    if (10009 == requestCode && -1 == resultCode) {
      // Paging restarts from the first page so the reloaded list includes the added or edited
      // note.
      notesPresenter.pageOffset = 0;
      notesPresenter.loadNotes();
    }
  }
}
