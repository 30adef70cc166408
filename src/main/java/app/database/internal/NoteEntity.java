package app.database.internal;

import android.database.Cursor;

import com.google.gson.Gson;
import com.allevia.clock.todo.database.entity.ReminderEntityDao;
import com.allevia.clock.todo.note.bean.Note;
import com.allevia.clock.todo.note.bean.Reminder;
import com.allevia.clock.todo.theme.bean.Theme;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

import t.c.b.i.h;

/**
 * Row of NOTE_ENTITY. theme and reminders are filled lazily by toNote, which needs daoSession set.
 */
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

    /**
     * A detached entity with daoSession null throws DaoException on the first call, even with no
     * theme, since the resolved key starts null. Names differ from Note: editTime fills
     * updateTime, lock fills pinned, and color fills sortOrder. additional is not copied.
     */
    public Note toNote() {
        Note note = new Note();

        note.id = id;

        note.title = title;

        note.content = content;

        note.createTime = createTime;

        note.updateTime = editTime;

        note.pinned = lock;

        note.sortOrder = color;

        // Look the theme up again whenever its key changed since the last lookup.
        String themeKey = this.themeId;
        String resolvedKey = theme__resolvedKey;
        if (resolvedKey == null || resolvedKey != themeKey) {
            DaoSession session = this.daoSession;
            if (session == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            t.c.b.a themeDao = session.themeEntityDao;
            themeDao.a();
            Object loaded;
            // No theme key means no theme: the lookup is skipped and null is stored.
            if (themeKey == null) {
                loaded = null;
            } else {
                t.c.b.g.a identityScope = themeDao.d_3;
                if (identityScope == null || (loaded = identityScope.get(themeKey)) == null) {
                    t.c.b.h.e statements = themeDao.f;
                    // The select-by-key SQL text is built on first use and kept on the DAO for
                    // later calls.
                    if (statements.i == null) {
                        if (statements.h == null) {
                            statements.h = t.c.b.h.d.d(statements.b, "T", statements.c, false);
                        }
                        StringBuilder builder = new StringBuilder(statements.h);
                        builder.append("WHERE ");
                        t.c.b.h.d.a(builder, "T", statements.d);
                        statements.i = builder.toString();
                    }
                    // The key is bound as an argument, not spliced into the SQL.
                    String[] keyArray = {themeKey.toString()};
                    Cursor cursor = themeDao.b.h(statements.i, keyArray);
                    try {
                        // No row gives a null theme; more than one row throws DaoException with
                        // the count.
                        if (!cursor.moveToFirst()) {
                            loaded = null;
                        } else {
                            if (!cursor.isLast()) {
                                throw new DaoException("Expected unique result, but count was " + cursor.getCount());
                            }
                            loaded = themeDao.n(cursor, 0, true);
                        }
                    } finally {
                        cursor.close();
                    }
                }
            }
            ThemeEntity themeNew = (ThemeEntity) loaded;
            // The theme and its key are written together under this entity's lock.
            synchronized (this) {
                theme = themeNew;
                theme__resolvedKey = themeKey;
            }
        }

        if (theme != null) {
            // Gson returns null for a null themeJson, leaving note.theme null.
            note.theme = new Gson().fromJson(theme.themeJson, Theme.class);
        }

        // Load the reminders of this note on first access.
        if (reminders == null) {
            // An empty result is stored too, so a note with no reminders is not queried again.
            DaoSession session = this.daoSession;
            if (session == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ReminderEntityDao reminderDao = session.reminderEntityDao;
            String noteId = id;
            // The shared query is built once per DAO under its lock, so two threads never both
            // build it.
            synchronized (reminderDao) {
                if (reminderDao.noteRemindersQuery == null) {
                    t.c.b.i.f queryBuilder = new t.c.b.i.f<>(reminderDao);
                    queryBuilder.b(new h.b(ReminderEntityDao.Properties.NoteId, "=?", null));
                    reminderDao.noteRemindersQuery = queryBuilder.a();
                }
            }
            t.c.b.i.e sharedQuery = reminderDao.noteRemindersQuery;
            t.c.b.i.a query = sharedQuery;
            t.c.b.i.b queryData = sharedQuery.h;
            // Reuse the query on its owner thread, otherwise take an instance for the current thread.
            if (Thread.currentThread() == query.e) {
                // Initial values are copied back before reuse, so a previous note id does not
                // linger.
                String[] initialValues = queryData.c;
                System.arraycopy(initialValues, 0, query.d, 0, initialValues.length);
            } else {
                query = queryData.a();
            }
            t.c.b.i.e threadQuery = (t.c.b.i.e) query;
            if (threadQuery.f == 0 || threadQuery.g == 0) {
                throw new IllegalArgumentException("Illegal parameter index: 0");
            }
            if (Thread.currentThread() != threadQuery.e) {
                throw new DaoException("Method may be called only in owner thread, use forCurrentThread to get an instance for this thread");
            }
            if (noteId != null) {
                // A null id binds NULL, and "= NULL" matches no row in SQL, so such a note gets no
                // reminders.
                threadQuery.d[0] = noteId.toString();
            } else {
                threadQuery.d[0] = null;
            }
            List loadedReminders = threadQuery.a();
            synchronized (this) {
                // If another thread stored a list first, that list is kept and this result is
                // dropped.
                if (reminders == null) {
                    reminders = loadedReminders;
                }
            }
        }

        // A null or empty list leaves note.reminders unset rather than empty.
        if (reminders != null && !reminders.isEmpty()) {
            List<Reminder> list = new ArrayList<>();
            for (ReminderEntity entity : reminders) {
                // A null reminderJson adds a null element to the list.
                list.add(new Gson().fromJson(entity.reminderJson, Reminder.class));
            }
            note.reminders = list;
        }

        return note;
    }

    /**
     * theme and reminders stay unset here; toNote resolves them from themeId and id.
     */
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

    public transient String theme__resolvedKey;

    public transient DaoSession daoSession;

}
