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

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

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
            ThemeEntityDao themeDao = session.themeEntityDao;
            Object loaded;
            // No theme key means no theme: the lookup is skipped and null is stored.
            if (themeKey == null) {
                loaded = null;
            } else {
                // The key is bound as an argument; no row gives a null theme.
                loaded = themeDao.load(themeKey);
            }
            ThemeEntity themeNew = (ThemeEntity) loaded;
            // The theme and its key are written together under this entity's lock.
            synchronized (this) {
                theme = themeNew;
                theme__resolvedKey = themeKey;
            }
        }

        if (theme != null) {
            // Gson returns null for a null theme JSON, leaving note.theme null.
            note.theme = new Gson().fromJson(theme.theme, Theme.class);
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
                    QueryBuilder<ReminderEntity> queryBuilder = reminderDao.queryBuilder();
                    queryBuilder.where(new WhereCondition.PropertyCondition(ReminderEntityDao.Properties.NoteId, "=?", (Object) null));
                    reminderDao.noteRemindersQuery = queryBuilder.build();
                }
            }
            // Each thread takes its own instance of the shared query; a null id binds NULL, and
            // "= NULL" matches no row in SQL, so such a note gets no reminders.
            Query<ReminderEntity> threadQuery = reminderDao.noteRemindersQuery.forCurrentThread();
            threadQuery.setParameter(0, noteId);
            List loadedReminders = threadQuery.list();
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
                // A null reminder JSON adds a null element to the list.
                list.add(new Gson().fromJson(entity.reminder, Reminder.class));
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
