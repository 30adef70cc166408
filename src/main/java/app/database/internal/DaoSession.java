/*
 * Builds the greenDAO session for the five entity types. For each type it copies the DaoConfig
 * from the supplied map, applies the identity scope type, creates the DAO bound to this session
 * and registers it by entity class, so the session's generic methods reach the right DAO.
 * NoteEntity reaches themeEntityDao, reminderEntityDao and themeDaoConfig through this object to
 * resolve its relations.
 */
package app.database.internal;

import com.allevia.clock.todo.database.entity.AlarmEntityDao;
import com.allevia.clock.todo.database.entity.NoteEntityDao;
import com.allevia.clock.todo.database.entity.RemindEntityDao;
import com.allevia.clock.todo.database.entity.ReminderEntityDao;
import com.allevia.clock.todo.database.entity.ThemeEntityDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * The configs are public so that entities can reach the identity scope and the prepared
     * statements of a table directly.
     */
    public final DaoConfig alarmDaoConfig;
    public final DaoConfig noteDaoConfig;
    public final DaoConfig remindDaoConfig;
    public final DaoConfig reminderDaoConfig;
    public final DaoConfig themeDaoConfig;

    public final AlarmEntityDao alarmEntityDao;
    public final NoteEntityDao noteEntityDao;
    public final RemindEntityDao remindEntityDao;
    public final ReminderEntityDao reminderEntityDao;
    public final ThemeEntityDao themeEntityDao;

    /**
     * The map must hold an entry for each of the five DAO classes. Each config is built from its
     * entry and given type through initIdentityScope(...) before its DAO is made.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
        super(db);

        // The copy gives this session its own config, so the identity scope set up next belongs to
        // this session and not to the config in the map.
        alarmDaoConfig = new DaoConfig(map.get(AlarmEntityDao.class));
        alarmDaoConfig.initIdentityScope(type);

        noteDaoConfig = new DaoConfig(map.get(NoteEntityDao.class));
        noteDaoConfig.initIdentityScope(type);

        remindDaoConfig = new DaoConfig(map.get(RemindEntityDao.class));
        remindDaoConfig.initIdentityScope(type);

        reminderDaoConfig = new DaoConfig(map.get(ReminderEntityDao.class));
        reminderDaoConfig.initIdentityScope(type);

        themeDaoConfig = new DaoConfig(map.get(ThemeEntityDao.class));
        themeDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its identity scope, since each DAO
        // takes its config at construction.
        alarmEntityDao = new AlarmEntityDao(alarmDaoConfig, this);
        noteEntityDao = new NoteEntityDao(noteDaoConfig, this);
        remindEntityDao = new RemindEntityDao(remindDaoConfig, this);
        reminderEntityDao = new ReminderEntityDao(reminderDaoConfig, this);
        themeEntityDao = new ThemeEntityDao(themeDaoConfig, this);

        // registerDao links each entity class to its DAO for the generic insert, update, load and
        // delete methods of AbstractDaoSession.
        registerDao(AlarmEntity.class, alarmEntityDao);
        registerDao(NoteEntity.class, noteEntityDao);
        registerDao(RemindEntity.class, remindEntityDao);
        registerDao(ReminderEntity.class, reminderEntityDao);
        registerDao(ThemeEntity.class, themeEntityDao);
    }

    public NoteEntityDao getNoteEntityDao() {
        return noteEntityDao;
    }
}
