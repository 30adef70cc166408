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

import t.c.b.f.f;

public class DatabaseManager {

    public static DatabaseManager instance;

    /**
     * Opening the writable database is where the helper's create or upgrade runs, so the first
     * construction can carry the whole migration.
     */
    public DatabaseManager() {
        MigrationHelper devOpenHelper = new MigrationHelper(AlarmClockApplication.getAppContext(), "AlarmClock");
        database = new f(devOpenHelper.getWritableDatabase());
        // DaoSession reads one entry per DAO class from this map, so a DAO added there needs its
        // entry here too.
        session = new DaoSession(database, IdentityScopeType.Session, new HashMap<Class<? extends t.c.b.a<?, ?>>, t.c.b.h.a>() {{
            put(AlarmEntityDao.class, new t.c.b.h.a(database, AlarmEntityDao.class));
            put(NoteEntityDao.class, new t.c.b.h.a(database, NoteEntityDao.class));
            put(RemindEntityDao.class, new t.c.b.h.a(database, RemindEntityDao.class));
            put(ReminderEntityDao.class, new t.c.b.h.a(database, ReminderEntityDao.class));
            put(ThemeEntityDao.class, new t.c.b.h.a(database, ThemeEntityDao.class));
        }});
    }

    /**
     * Built on the first call; later calls return the same manager and database.
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public DaoSession session;
    public t.c.b.f.a database;
}
