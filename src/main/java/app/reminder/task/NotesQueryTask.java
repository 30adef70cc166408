/*
 * Loads one page of notes in the background from an Integer array holding the page index, then the
 * page size. Returns the ReminderNoteStore result, or null when the page is empty or the lookup
 * throws.
 */
package app.reminder.task;

import app.reminder.store.ReminderNoteStore;
import app.task.BackgroundTask;

import com.allevia.clock.todo.note.bean.Note;

import java.util.List;

public class NotesQueryTask extends BackgroundTask {

    @Override
    public Object doInBackground(Object[] args) {
        Integer[] nums = (Integer[]) args;
        List<Note> notes = null;
        try {
            int page = nums[0];
            int count = nums[1];
            ReminderNoteStore reminderNoteStore = new ReminderNoteStore();
            notes = reminderNoteStore.queryNotes(page, count);
        } catch (Exception e) {
        }
        return notes;
    }
}
