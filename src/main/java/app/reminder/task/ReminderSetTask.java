/*
 * Saves a new note with its reminders in the background. Only when the note insert succeeds does
 * it arm an alarm for each reminder. The note is the first element of args. Errors are swallowed,
 * and the result is true whether or not anything was saved.
 */
package app.reminder.task;

import app.lifecycle.ServiceUpdater;
import app.reminder.scheduler.ReminderScheduler;
import app.reminder.store.ReminderNoteStore;
import app.task.BackgroundTask;

import com.allevia.clock.todo.note.bean.Note;
import com.allevia.clock.todo.note.bean.Reminder;

import java.util.List;

public class ReminderSetTask extends BackgroundTask {

    @Override
    public Object doInBackground(Object[] args) {
        Note[] notes = (Note[]) args;
        try {
            Note note = notes[0];
            ReminderNoteStore reminderNoteStore = new ReminderNoteStore();
            boolean success = reminderNoteStore.saveNote(note);
            if (success) {
                List<Reminder> reminders = note.reminders;
                if ((reminders != null) && (!reminders.isEmpty())) {
                    for (Reminder reminder : reminders) {
                        try {
                            setReminder(reminder);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * The scheduling call has its own catch, so ServiceUpdater.updateServices still runs after
     * each reminder even when arming its alarm throws.
     */
    private void setReminder(Reminder reminder) {
        try {
            try {
                ReminderScheduler reminderScheduler = new ReminderScheduler();
                reminderScheduler.setReminder(reminder);
            } catch (Exception e) {
            }

            ServiceUpdater serviceUpdater = new ServiceUpdater();
            serviceUpdater.updateServices();
        } catch (Exception e) {
        }
    }
}
