/*
 * Row of NOTE_ENTITY with a to-one theme, matched through themeId, and a to-many list of
 * reminders, matched on REMINDER_ENTITY.NOTE_ID equal to id. toNote converts the row into a Note
 * bean, loading both relations lazily through the attached daoSession and parsing the JSON stored
 * in the theme and in each reminder with Gson. A relation that has not been loaded yet needs
 * daoSession to be set; otherwise a DaoException is thrown. Loaded results are cached in theme
 * with theme__resolvedKey and in reminders, and are written under synchronized(this).
 */
package app.database.internal;

import android.database.Cursor;

import com.google.gson.Gson;
import com.allevia.clock.todo.database.entity.ReminderEntityDao;
import com.allevia.clock.todo.database.entity.ThemeEntityDao;
import com.allevia.clock.todo.note.bean.Note;
import com.allevia.clock.todo.note.bean.Reminder;
import com.allevia.clock.todo.theme.bean.Theme;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.internal.TableStatements;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class NoteEntity {

    public String id;

    public String title;

    public String content;

    public Long createTime;

    public Long editTime;

    public Boolean lock;

    public Integer color;

    public String additional;

    public ThemeEntity theme;

    public List<ReminderEntity> reminders;

    public Note toNote() {
        Note note = new Note();

        note.id = id;

        note.title = title;

        note.content = content;

        note.createTime = createTime;

        // Field names differ between the two classes: editTime becomes updateTime, lock becomes
        // pinned and color becomes sortOrder.
        note.updateTime = editTime;

        note.pinned = lock;

        note.sortOrder = color;

        // Look the theme up again whenever its key changed since the last lookup.
        String themeKey = this.themeId;
        String resolvedKey = theme__resolvedKey;
        // The keys are compared by reference, so the cached theme is reused only while themeId is
        // the same String object that was resolved last time.
        if (resolvedKey == null || resolvedKey != themeKey) {
            DaoSession session = this.daoSession;
            if (session == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ThemeEntityDao themeDao = session.themeEntityDao;
            Object loaded;
            // A null themeId resolves to a null theme without running a query.
            if (themeKey == null) {
                loaded = null;
            } else {
                IdentityScope identityScope = session.themeDaoConfig.getIdentityScope();
                // The session's identity scope is checked first; the database is queried only when
                // the scope is absent or has no entity for this key.
                if (identityScope == null || (loaded = identityScope.get(themeKey)) == null) {
                    TableStatements statements = session.themeDaoConfig.statements;
                    String selectByKey = statements.getSelectByKey();
                    // A single bind argument fills the one placeholder of the select-by-key
                    // statement.
                    String[] keyArray = {themeKey.toString()};
                    Cursor cursor = themeDao.getDatabase().rawQuery(selectByKey, keyArray);
                    try {
                        if (!cursor.moveToFirst()) {
                            loaded = null;
                        } else {
                            // A second matching row throws and reports the row count instead of
                            // picking one of the rows.
                            if (!cursor.isLast()) {
                                throw new DaoException("Expected unique result, but count was " + cursor.getCount());
                            }
                            // Offset 0 because the select-by-key statement returns the entity's
                            // columns starting at the first column.
                            loaded = themeDao.readEntity(cursor, 0);
                        }
                    } finally {
                        cursor.close();
                    }
                }
            }
            ThemeEntity themeNew = (ThemeEntity) loaded;
            // The theme and its key are updated together under the lock, so no thread sees a new
            // theme paired with an old key.
            synchronized (this) {
                theme = themeNew;
                theme__resolvedKey = themeKey;
            }
        }

        if (theme != null) {
            // theme.theme holds the Theme as JSON; when no theme is found, note.theme is not set.
            note.theme = new Gson().fromJson(theme.theme, Theme.class);
        }

        // Load the reminders of this note on first access.
        if (reminders == null) {
            DaoSession session = this.daoSession;
            if (session == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ReminderEntityDao reminderDao = session.reminderEntityDao;
            String noteId = id;
            synchronized (reminderDao) {
                // The query is built only once per DAO and then shared. The lock on the DAO keeps
                // two threads from building it at the same time, and the null placeholder is
                // replaced for each call.
                if (reminderDao.noteRemindersQuery == null) {
                    QueryBuilder<ReminderEntity> queryBuilder = reminderDao.queryBuilder();
                    queryBuilder.where(new WhereCondition.PropertyCondition(ReminderEntityDao.Properties.NoteId, "=?", (Object) null));
                    reminderDao.noteRemindersQuery = queryBuilder.build();
                }
            }
            Query<ReminderEntity> sharedQuery = reminderDao.noteRemindersQuery;
            // Reuse the query on its owner thread, otherwise take an instance for the current thread.
            Query<ReminderEntity> threadQuery = sharedQuery.forCurrentThread();
            if (noteId != null) {
                // The note's id is bound as the NOTE_ID value; a null id binds null.
                threadQuery.setParameter(0, noteId.toString());
            } else {
                threadQuery.setParameter(0, (Object) null);
            }
            List loadedReminders = threadQuery.list();
            synchronized (this) {
                // Checked again under the lock: if another thread already set the list, its list
                // is kept and this thread's result is discarded.
                if (reminders == null) {
                    reminders = loadedReminders;
                }
            }
        }

        // With no reminders, note.reminders is left at the Note default rather than set to an
        // empty list.
        if (reminders != null && !reminders.isEmpty()) {
            List<Reminder> list = new ArrayList<>();
            for (ReminderEntity entity : reminders) {
                list.add(new Gson().fromJson(entity.reminder, Reminder.class));
            }
            note.reminders = list;
        }

        return note;
    }

    public NoteEntity(String id, String title, String content, Long createTime,
            Long editTime, Boolean lock, Integer color, String additional,
            String themeId) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.createTime = createTime;
        this.editTime = editTime;
        this.lock = lock;
        this.color = color;
        this.additional = additional;
        this.themeId = themeId;
    }

    public NoteEntity() {
    }

    public String themeId;

    /**
     * transient keeps this cache field and daoSession out of Java serialization and out of Gson,
     * which skips transient fields by default.
     */
    public transient String theme__resolvedKey;

    public transient DaoSession daoSession;

}
