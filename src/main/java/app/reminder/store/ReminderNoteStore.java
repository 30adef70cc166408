/*
 * Persists notes through the greenDAO note table and their reminders through a content provider,
 * and reads notes back page by page. saveNote and updateNote write the note row first and touch
 * reminders only when that write succeeds. Each reminder row stores its id, its note id and a Gson
 * JSON copy of the whole Reminder. Failures in single reminder writes are swallowed, so a true
 * result reports the note write, not every reminder.
 */
package app.reminder.store;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.database.entity.NoteEntityDao;
import com.allevia.clock.todo.database.entity.ReminderEntityDao;
import com.allevia.clock.todo.note.bean.Note;
import com.allevia.clock.todo.note.bean.Reminder;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseManager;
import app.database.internal.NoteEntity;
import app.provider.ProviderUris;

import org.greenrobot.greendao.query.QueryBuilder;

public class ReminderNoteStore {

    /**
     * Returns true once the note insert yields a positive row id, even if some reminder inserts
     * fail. Returns false for an invalid note or a failed or throwing note insert.
     */
    public boolean saveNote(Note note) {
        if (!note.isValid()) {
            return false;
        }

        try {
            NoteEntity entity = note.toEntity();
            long insertId = DatabaseManager.getInstance().daoSession.noteEntityDao
                    .insert(entity);
            if (insertId > 0) {
                List<Reminder> reminders = note.reminders;
                if ((reminders != null) && (!reminders.isEmpty())) {
                    for (Reminder reminder : reminders) {
                        try {
                            ContentValues values = new ContentValues();
                            // Keys come from ReminderEntityDao's column names so the values line
                            // up with the reminder table's columns.
                            values.put(ReminderEntityDao.Properties.Id.columnName,
                                    reminder.id);
                            values.put(ReminderEntityDao.Properties.Reminder.columnName,
                                    new Gson().toJson(reminder));
                            values.put(ReminderEntityDao.Properties.NoteId.columnName,
                                    reminder.noteId);
                            Uri uri = AlarmClockApplication.getAppContext()
                                    .getContentResolver()
                                    .insert(ProviderUris.reminderInsertUri, values);
                            if (uri != null) {
                                long newInsertId = ContentUris.parseId(uri);
                                int insertResult = Long.compare(newInsertId, 0L);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * page is zero-based: for example, page 2 with count 20 skips 40 rows and returns at most rows
     * 41 to 60, newest edit first. An empty page returns null rather than an empty list.
     */
    public List<Note> queryNotes(int page, int count) {
        NoteEntityDao noteDao = DatabaseManager.getInstance().daoSession.noteEntityDao;
        QueryBuilder<NoteEntity> queryBuilder = noteDao.queryBuilder();
        // order by edit time, newest first
        queryBuilder.orderDesc(NoteEntityDao.Properties.EditTime);
        queryBuilder.offset(page * count);
        queryBuilder.limit(count);
        List<NoteEntity> entities = queryBuilder.build().list();
        if (!entities.isEmpty()) {
            List<Note> notes = new ArrayList<>();
            for (NoteEntity entity : entities) {
                notes.add(entity.toNote());
            }
            return notes;
        }
        return null;
    }

    /**
     * update note into db
     *
     * @param note Note
     * @return if succeeded -> true, otherwise false.
     */
    public boolean updateNote(Note note) {
        if (!note.isValid()) {
            return false;
        }

        try {
            NoteEntity entity = note.toEntity();
            // insertOrReplace overwrites a row with the same key, so both new and existing notes
            // pass. A row id of zero or below is treated as failure.
            long updateId = DatabaseManager.getInstance().daoSession.noteEntityDao.insertOrReplace(entity);
            if (updateId <= 0) {
                return false;
            }

            List<Reminder> reminders = note.reminders;
            // Each listed reminder is sent as a provider update with no selection clause.
            // Reminders missing from the list are not deleted on this branch.
            if ((reminders != null) && (!reminders.isEmpty())) {
                for (Reminder reminder : reminders) {
                    try {
                        ContentValues values = new ContentValues();
                        values.put(ReminderEntityDao.Properties.Id.columnName,
                                reminder.id);
                        values.put(ReminderEntityDao.Properties.Reminder.columnName,
                                new Gson().toJson(reminder));
                        values.put(ReminderEntityDao.Properties.NoteId.columnName,
                                reminder.noteId);
                        AlarmClockApplication.getAppContext().getContentResolver()
                                .update(ProviderUris.reminderUpdateUri, values, null, null);
                    } catch (Exception e) {
                        continue;
                    }
                }
                return true;
            } else {
                // With no reminders on the note, every reminder row with this note id is deleted.
                // A note without an id has nothing to match and still counts as success.
                String noteId = note.id;
                if (TextUtils.isEmpty(noteId)) {
                    return true;
                }

                try {
                    String selection = ReminderEntityDao.Properties.NoteId.columnName + " = ?";
                    String[] args = {noteId};
                    AlarmClockApplication.getAppContext().getContentResolver().delete(
                            ProviderUris.reminderDeleteUri, selection, args);
                } catch (Exception e) {
                }
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
