/*
 * Writes an edited note and its reminders in the background and re-arms each reminder's alarm
 * after updateNote reports success. ReminderScheduler.setReminder cancels the old alarm before
 * setting the new one. It only cancels when a reminder's next trigger time is zero or negative.
 */
package app.reminder.task;

import app.lifecycle.ServiceUpdater;
import app.reminder.scheduler.ReminderScheduler;
import app.reminder.store.ReminderNoteStore;
import app.task.BackgroundTask;

import com.allevia.clock.todo.note.bean.Note;
import com.allevia.clock.todo.note.bean.Reminder;

import java.util.List;

public class ReminderUpdateTask extends BackgroundTask {

    @Override
    public Object doInBackground(Object[] args) {
        Note[] notes = (Note[]) args;
        try {
            Note note = notes[0];
            ReminderNoteStore reminderNoteStore = new ReminderNoteStore();
            boolean success = reminderNoteStore.updateNote(note);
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
     * The inner catch around scheduling lets updateServices run for each reminder even when
     * setReminder throws.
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
