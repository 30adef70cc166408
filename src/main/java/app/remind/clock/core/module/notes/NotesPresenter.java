/*
 * Presenter for the notes list. The constructor builds four task callbacks and attaches each to
 * its background task. pageTask feeds loaded pages to loadCallback, while deleteTask, lockTask and
 * refreshTask all end in loadNotes, so any delete, lock or refresh re-queries from pageOffset.
 * deleteNote puts a confirmation dialog in front of deleteTask, and LockNoteClickListener sets
 * currentNote. The view is treated as a NotesHomeFragment throughout.
 */
package app.remind.clock.core.module.notes;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.notes.NotesHomeFragment;
import com.allevia.clock.todo.note.bean.Note;
import com.allevia.clock.todo.view.CommonMsgDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.AppUtils;
import app.task.BackgroundTask.TaskCallback;
import app.databinding.ClockFragmentBaseBinding;
import app.notes.list.NoteListAdapter;
import app.reminder2.ReminderListener;
import app.notification.NotificationCanceller;
import app.reminder.task.NotesQueryTask;
import app.reminder.task.ReminderCancelTask;
import app.reminder.task.ReminderSetTask;
import app.reminder.task.ReminderUpdateTask;

public class NotesPresenter {
    //View of MVP
    public ReminderListener view;
    /** 笔记分页检索结果回调 */
    public TaskCallback<List<Note>> loadCallback;
    /** 加锁完成通知回调 */
    public TaskCallback syncCallback;
    /**
     * Callback for refreshTask; like the delete and lock callbacks, it only reloads the notes.
     */
    public TaskCallback reloadCallback;
    /** 笔记分页检索后台任务 */
    public NotesQueryTask pageTask;
    /** 笔记删除后台任务 */
    public ReminderCancelTask deleteTask;
    /** 笔记加锁后台任务 */
    public ReminderUpdateTask lockTask;
    /** 删除完成通知回调 */
    public TaskCallback deleteCallback;
    public ReminderSetTask refreshTask;
    /** 分页起始位置 */
    public int pageOffset;

    /** 选中的笔记对象（上下文对象） */
    public Note currentNote;

    public NotesPresenter(ReminderListener view) {
        // These callbacks capture the constructor's view parameter, not the field, so reassigning
        // the view field later does not change which fragment they update.
        this.loadCallback = new TaskCallback<List<Note>>() {
            @Override
            public void onResult(List<Note> result) {
                if(result != null) {
                    result.size();
                }
                // Non-empty page: offset 0 replaces the whole list through showNotes, and any
                // other offset appends to the adapter's notes and redraws.
                if(result != null && !result.isEmpty()){
                    if (pageOffset == 0) {
                        //第一页
                        ((NotesHomeFragment) view).showNotes(result);
                    } else {
                        NoteListAdapter adapter = ((NotesHomeFragment) view).noteAdapter;
                        adapter.notes.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    // Empty or null page: acts only when the adapter holds fewer than 20 items.
                    // Example: with 5 notes shown and pageOffset 0, load-more is finished and
                    // showNotes receives an empty list; with 25 notes shown, nothing happens.
                    if(((NotesHomeFragment)view).noteAdapter.getItemCount() < 20){
                        ((ClockFragmentBaseBinding)((NotesHomeFragment) view).binding).refresh.finishLoadMore();
                        ArrayList<Note> data = new ArrayList<>();
                        if (pageOffset == 0) {
                            //第一页
                            ((NotesHomeFragment) view).showNotes(data);
                        } else {
                            NoteListAdapter adapter = ((NotesHomeFragment) view).noteAdapter;
                            adapter.notes.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // A cancelled query still ends the load-more state of the refresh view.
            @Override
            public void onCancel() {
                ((ClockFragmentBaseBinding)((NotesHomeFragment) view).binding).refresh.finishLoadMore();
            }

            @Override
            public void onStart() {

            }
        };

        this.deleteCallback = new TaskCallback() {
            @Override
            public void onResult(Object result) {
                loadNotes();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onStart() {

            }
        };

        this.syncCallback = new TaskCallback() {
            @Override
            public void onResult(Object result) {
                loadNotes();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onStart() {

            }
        };

        this.reloadCallback = new TaskCallback() {
            @Override
            public void onResult(Object result) {
                loadNotes();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onStart() {

            }
        };

        // The tasks are wired after the callbacks exist, so each callback field is non-null when
        // assigned to its task.
        this.view = view;
        this.pageOffset = 0;

        refreshTask = new ReminderSetTask();
        refreshTask.callback = reloadCallback;

        deleteTask = new ReminderCancelTask();
        deleteTask.callback = deleteCallback;

        lockTask = new ReminderUpdateTask();
        lockTask.callback = syncCallback;

        pageTask = new NotesQueryTask();
        pageTask.callback = loadCallback;
    }

    public void loadNotes() {
        // Requests the page that starts at pageOffset, with 20 as the second argument, the same 20
        // that loadCallback compares item counts against.
        pageTask.execute(new Integer[]{pageOffset, 20});
    }

    /**
     * Only shows a confirmation dialog; the note is deleted when the user confirms, and
     * deleteCallback then reloads the list.
     */
    public final void deleteNote(final Note note) {
        final CommonMsgDialog dialog = new CommonMsgDialog(((NotesHomeFragment)view).getHostActivity(), R.string.note_delete_title,
                R.string.note_delete_content, false);
        dialog.callback = new CommonMsgDialog.CommonMsgDialogCallback() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // On confirm, the delete task starts, the dialog closes, a notification is
                // cancelled and an event is reported, in that order; cancel only closes the
                // dialog.
                deleteTask.execute(new Note[]{note});
                dialog.dismiss();
                NotificationCanceller.cancelNotification();
                AppUtils.reportEmptyEvent("NoteDeleted");
            }
        };
        dialog.show();
    }
}
