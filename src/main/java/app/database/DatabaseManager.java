/*
 * Opens the "AlarmClock" SQLite database through MigrationHelper, wraps it as a greenDAO
 * StandardDatabase and builds one DaoSession over the five entity DAOs. getInstance() creates a
 * single shared instance on first use, and callers then read its db and daoSession fields.
 */
package app.database;

import app.database.internal.DaoSession;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.database.entity.AlarmEntityDao;
import com.allevia.clock.todo.database.entity.NoteEntityDao;
import com.allevia.clock.todo.database.entity.RemindEntityDao;
import com.allevia.clock.todo.database.entity.ReminderEntityDao;
import com.allevia.clock.todo.database.entity.ThemeEntityDao;

import java.util.HashMap;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

public class DatabaseManager {

    /**
     * volatile makes the double-checked locking in getInstance() publish a fully constructed
     * manager to other threads.
     */
    public static volatile DatabaseManager instance;

    public DatabaseManager() {
        MigrationHelper devOpenHelper = new MigrationHelper(AlarmClockApplication.getAppContext(), "AlarmClock");
        // getWritableDatabase() runs the helper's onCreate or onUpgrade first, so the tables match
        // schema version 2 before the session is built.
        db = new StandardDatabase(devOpenHelper.getWritableDatabase());
        // With the Session identity scope, entities loaded through this session are cached by key,
        // so loading the same row again returns the same object.
        daoSession = new DaoSession(db, IdentityScopeType.Session, new HashMap<Class<? extends AbstractDao<?, ?>>, DaoConfig>() {{
            put(AlarmEntityDao.class, new DaoConfig(db, AlarmEntityDao.class));
            put(NoteEntityDao.class, new DaoConfig(db, NoteEntityDao.class));
            put(RemindEntityDao.class, new DaoConfig(db, RemindEntityDao.class));
            put(ReminderEntityDao.class, new DaoConfig(db, ReminderEntityDao.class));
            put(ThemeEntityDao.class, new DaoConfig(db, ThemeEntityDao.class));
        }});
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                // Checked again inside the lock so that two threads racing past the first check
                // create only one manager.
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public DaoSession daoSession;
    public Database db;
}
