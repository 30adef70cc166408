package app.database.internal;

import com.allevia.clock.todo.database.entity.AlarmEntityDao;
import com.allevia.clock.todo.database.entity.NoteEntityDao;
import com.allevia.clock.todo.database.entity.RemindEntityDao;
import com.allevia.clock.todo.database.entity.ReminderEntityDao;
import com.allevia.clock.todo.database.entity.ThemeEntityDao;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends t.c.b.c {

    public final t.c.b.h.a alarmDaoConfig;
    public final t.c.b.h.a noteDaoConfig;
    public final t.c.b.h.a remindDaoConfig;
    public final t.c.b.h.a reminderDaoConfig;
    public final t.c.b.h.a themeDaoConfig;

    public final AlarmEntityDao alarmEntityDao;
    public final NoteEntityDao noteEntityDao;
    public final RemindEntityDao remindEntityDao;
    public final ReminderEntityDao reminderEntityDao;
    public final ThemeEntityDao themeEntityDao;

    /**
     * The map must hold an entry for each of the five DAO classes. Each config is built from its
     * entry and given type through a(...) before its DAO is made.
     */
    public DaoSession(t.c.b.f.a db, IdentityScopeType type, Map<Class<? extends t.c.b.a<?, ?>>, t.c.b.h.a> map) {
        super(db);

        alarmDaoConfig = new t.c.b.h.a(map.get(AlarmEntityDao.class));
        alarmDaoConfig.a(type);

        noteDaoConfig = new t.c.b.h.a(map.get(NoteEntityDao.class));
        noteDaoConfig.a(type);

        remindDaoConfig = new t.c.b.h.a(map.get(RemindEntityDao.class));
        remindDaoConfig.a(type);

        reminderDaoConfig = new t.c.b.h.a(map.get(ReminderEntityDao.class));
        reminderDaoConfig.a(type);

        themeDaoConfig = new t.c.b.h.a(map.get(ThemeEntityDao.class));
        themeDaoConfig.a(type);

        // DAOs are made only after all configs exist, since each takes its config and this
        // session.
        alarmEntityDao = new AlarmEntityDao(alarmDaoConfig, this);
        noteEntityDao = new NoteEntityDao(noteDaoConfig, this);
        remindEntityDao = new RemindEntityDao(remindDaoConfig, this);
        reminderEntityDao = new ReminderEntityDao(reminderDaoConfig, this);
        themeEntityDao = new ThemeEntityDao(themeDaoConfig, this);

        // Keys here are entity classes, each mapped to the DAO built above. Remind and Reminder
        // are separate tables with separate DAOs.
        b.put(AlarmEntity.class, alarmEntityDao);
        b.put(NoteEntity.class, noteEntityDao);
        b.put(RemindEntity.class, remindEntityDao);
        b.put(ReminderEntity.class, reminderEntityDao);
        b.put(ThemeEntity.class, themeEntityDao);
    }

}
