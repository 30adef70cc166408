/*
 * Upgrades the schema while keeping data. onUpgrade copies each existing entity table into a
 * temporary "_TEMP" table, drops and recreates all tables, then copies the shared columns back and
 * drops each temporary table. Recreation goes through a listener that calls SchemaTables, which is
 * stored by weak reference in the library class of the same name; if that reference is empty, the
 * library's reflective dropTable/createTable calls on the DAO classes are used instead. An SQL
 * failure on one table is logged and the loop moves on to the next table.
 */
package app.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import app.database.internal.SchemaTables;

import com.allevia.clock.todo.database.entity.AlarmEntityDao;
import com.allevia.clock.todo.database.entity.NoteEntityDao;
import com.allevia.clock.todo.database.entity.RemindEntityDao;
import com.allevia.clock.todo.database.entity.ReminderEntityDao;
import com.allevia.clock.todo.database.entity.ThemeEntityDao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.github.yuweiguocn.library.greendao.MigrationHelper.ReCreateAllTableListener;
import com.github.yuweiguocn.library.greendao.MigrationHelper.TableInfo;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

public class MigrationHelper extends SchemaTables.OpenHelper {

    public MigrationHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * Called by the open helper when the stored database version is below 2, the version fixed in
     * SchemaTables.VersionTwoOpenHelper.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ReCreateAllTableListener listener = new ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database database, boolean ifNotExists) {
                SchemaTables.createAllTables(database, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database database, boolean ifExists) {
                SchemaTables.dropAllTables(database, ifExists);
            }
        };
        // The same array drives the save loop, the reflective fallback and the restore loop, so a
        // DAO left out here is neither saved nor restored.
        Class[] daoClasses = {
                AlarmEntityDao.class,
                NoteEntityDao.class,
                ReminderEntityDao.class,
                ThemeEntityDao.class,
                RemindEntityDao.class
        };
        // Stored in the library's static field so that the lookup after the save loop can find it;
        // because the reference is weak, that lookup may return null, which is why a fallback
        // branch exists.
        com.github.yuweiguocn.library.greendao.MigrationHelper.weakListener = new WeakReference<>(listener);
        db.getVersion();
        StandardDatabase standardDatabase = new StandardDatabase(db);

        // Copy every existing table into a temporary table before the schema is recreated.
        for (Class daoClass : daoClasses) {
            // The DaoConfig reads the table name and column list from the DAO class; no DAO is
            // created.
            DaoConfig daoConfig = new DaoConfig(standardDatabase, daoClass);
            String tableName = daoConfig.tablename;
            // A table missing from the old database has nothing to save. Here false looks in the
            // regular schema, while the restore loop passes true to look among temporary tables.
            if (!com.github.yuweiguocn.library.greendao.MigrationHelper.isTableExists(standardDatabase, false, tableName)) {
                continue;
            }
            String tempTableName = null;
            try {
                tempTableName = daoConfig.tablename.concat("_TEMP");
                // Any leftover table with the same name is removed first, so the CREATE below does
                // not fail.
                standardDatabase.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                // CREATE ... AS SELECT copies the rows and column names but not keys or
                // constraints. The table is temporary and lasts only for this connection.
                standardDatabase.execSQL("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM `" + tableName + "`;");
                // Joins the column names with commas; for ID and ALARM it builds "ID,ALARM," and
                // then removes the trailing comma.
                StringBuilder columns = new StringBuilder();
                for (String column : daoConfig.allColumns) {
                    columns.append(column);
                    columns.append(",");
                }
                if (columns.length() > 0) {
                    columns.deleteCharAt(columns.length() - 1);
                }
                columns.toString();
            } catch (SQLException e) {
                // If the copy fails, the restore loop later finds no temp table for this entity
                // and skips it, so the recreated table stays empty.
                Log.e("MigrationHelper", "\u3010Failed to generate temp table\u3011" + tempTableName, e);
            }
        }

        ReCreateAllTableListener registeredListener = null;
        WeakReference<ReCreateAllTableListener> listenerReference = com.github.yuweiguocn.library.greendao.MigrationHelper.weakListener;
        if (listenerReference != null) {
            registeredListener = listenerReference.get();
        }
        // Drop uses IF EXISTS because some tables may be missing; create omits IF NOT EXISTS
        // because every table was just dropped.
        if (registeredListener != null) {
            registeredListener.onDropAllTables(standardDatabase, true);
            registeredListener.onCreateAllTables(standardDatabase, false);
        } else {
            // Fallback: the library reflectively calls the static dropTable and createTable method
            // of each DAO class, with the same flags.
            com.github.yuweiguocn.library.greendao.MigrationHelper.reflectMethod(standardDatabase, "dropTable", true, daoClasses);
            com.github.yuweiguocn.library.greendao.MigrationHelper.reflectMethod(standardDatabase, "createTable", false, daoClasses);
        }

        // Move the saved rows back into the new tables; new NOT NULL columns get their default value.
        for (Class daoClass : daoClasses) {
            String tableName = new DaoConfig(standardDatabase, daoClass).tablename;
            // The temp name is built the same way as in the save loop, so the two loops refer to
            // the same table.
            String tempTableName = tableName.concat("_TEMP");
            // Entities whose table was absent, or whose copy failed, have no temp table and are
            // skipped.
            if (!com.github.yuweiguocn.library.greendao.MigrationHelper.isTableExists(standardDatabase, true, tempTableName)) {
                continue;
            }
            try {
                // Both lists come from the library's TableInfo helper; the matching below uses
                // contains, so it depends on how TableInfo defines equality.
                List newColumns = TableInfo.getTableInfo(standardDatabase, tableName);
                List tempColumns = TableInfo.getTableInfo(standardDatabase, tempTableName);
                ArrayList selectColumns = new ArrayList<>(newColumns.size());
                ArrayList intoColumns = new ArrayList<>(newColumns.size());
                // Only columns that exist in both tables are carried over; columns dropped from
                // the new schema are discarded.
                for (TableInfo column : (List<TableInfo>) tempColumns) {
                    if (newColumns.contains(column)) {
                        String quotedName = "`" + column.name + "`";
                        intoColumns.add(quotedName);
                        selectColumns.add(quotedName);
                    }
                }
                // Example: temp has ID,TITLE and new has ID,TITLE,COLOR flagged notnull with
                // dfltValue null. That gives REPLACE INTO `NOTE_ENTITY` (`ID`,`TITLE`,`COLOR`) SELECT
                // `ID`,`TITLE`,'' AS `COLOR` FROM NOTE_ENTITY_TEMP.
                for (TableInfo column : (List<TableInfo>) newColumns) {
                    // A new column that allows NULL is left out here, so the table definition
                    // decides its value; only new NOT NULL columns get a literal in the SELECT.
                    if (column.notnull && !tempColumns.contains(column)) {
                        String quotedName = "`" + column.name + "`";
                        intoColumns.add(quotedName);
                        String defaultValue;
                        if (column.dfltValue != null) {
                            defaultValue = "'" + column.dfltValue + "' AS ";
                        } else {
                            defaultValue = "'' AS ";
                        }
                        selectColumns.add(defaultValue + quotedName);
                    }
                }
                // When the tables share no columns, the insert is skipped and the temp table is
                // simply dropped.
                if (intoColumns.size() != 0) {
                    // REPLACE INTO overwrites a row whose primary key already exists instead of
                    // failing on the unique ID index.
                    standardDatabase.execSQL("REPLACE INTO `" + tableName + "` (" + TextUtils.join(",", intoColumns) + ") SELECT "
                            + TextUtils.join(",", selectColumns) + " FROM " + tempTableName + ";");
                }
                standardDatabase.execSQL("DROP TABLE " + tempTableName);
            } catch (SQLException e) {
                // On failure the temp table is not dropped here; being temporary, it is gone once
                // the connection closes.
                Log.e("MigrationHelper", "\u3010Failed to restore data from temp table \u3011" + tempTableName, e);
            }
        }
    }
}
