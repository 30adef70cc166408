/*
 * Deletes a note and its reminders in the background, then disarms each reminder's alarm. The note
 * row goes first through greenDAO, then reminder rows are removed through the content provider by
 * note id. Alarms are cancelled only if the note delete did not throw. Failures are swallowed and
 * the task returns true even when steps fail.
 */
package app.reminder.task;

import android.text.TextUtils;

import app.database.DatabaseManager;
import app.database.internal.NoteEntity;
import app.lifecycle.ServiceUpdater;
import app.provider.ProviderUris;
import app.reminder.scheduler.ReminderScheduler;
import app.task.BackgroundTask;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.database.entity.ReminderEntityDao;
import com.allevia.clock.todo.note.bean.Note;
import com.allevia.clock.todo.note.bean.Reminder;

import java.util.List;

public class ReminderCancelTask extends BackgroundTask {

    @Override
    public Object doInBackground(Object[] args) {
        Note[] notes = (Note[]) args;
        try {
            Note note = notes[0];

            // cancel note
            boolean success = false;
            // An invalid note is left in place and none of its alarms are cancelled.
            if (!note.isValid()) {
                success = false;
            } else {
                try {
                    NoteEntity entity = note.toEntity();
                    DatabaseManager.getInstance().daoSession.noteEntityDao
                            .delete(entity);
                    // The reminder-row delete has its own catch, so a provider failure still
                    // counts as success and alarms are still cancelled.
                    try {
                        String noteId = note.id;
                        // Without a note id there is no selection value to delete by.
                        if (!TextUtils.isEmpty(noteId)) {
                            String selection = ReminderEntityDao.Properties.NoteId.columnName + " = ?";
                            String[] args2 = {noteId};
                            AlarmClockApplication.getAppContext().getContentResolver().delete(
                                    ProviderUris.reminderDeleteUri, selection, args2);
                        }
                    } catch (Exception e) {
                    }
                    success = true;
                } catch (Exception e) {
                    success = false;
                }
            }

            // cancel reminders
            if (success) {
                List<Reminder> reminders = note.reminders;
                if ((reminders != null) && (!reminders.isEmpty())) {
                    reminders.size();
                    for (Reminder reminder : reminders) {
                        try {
                            cancelReminder(reminder);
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
     * Disarms the reminder's alarm, then refreshes services. Both steps share one try, so a throw
     * from the cancel skips updateServices for that reminder.
     */
    private void cancelReminder(Reminder reminder) {
        try {
            ReminderScheduler reminderScheduler = new ReminderScheduler();
            reminderScheduler.cancelReminder(reminder);

            ServiceUpdater serviceUpdater = new ServiceUpdater();
            serviceUpdater.updateServices();
        } catch (Exception e) {
        }
    }
}
