// Stands in for the greenDAO upgrade helper library's MigrationHelper (obfuscated m.h.a.a.a.a):
// the table checks and the listener app.database.MigrationHelper uses while upgrading.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {

    public static WeakReference<ReCreateAllTableListener> weakListener;

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    public static boolean isTableExists(Database db, boolean isTemp, String tableName) {
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                new String[]{"table", tableName})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    /** Calls the static methodName(Database, boolean) of each DAO class. */
    public static void reflectMethod(Database db, String methodName, boolean flag, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                daoClass.getDeclaredMethod(methodName, Database.class, boolean.class).invoke(null, db, flag);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** One column as PRAGMA table_info lists it; columns are the same when their names are. */
    public static class TableInfo {
        public String name;
        public String type;
        public boolean notnull;
        public String dfltValue;

        public static List<TableInfo> getTableInfo(Database db, String tableName) {
            List<TableInfo> columns = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null)) {
                while (cursor.moveToNext()) {
                    TableInfo info = new TableInfo();
                    info.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    info.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                    info.notnull = cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) == 1;
                    info.dfltValue = cursor.getString(cursor.getColumnIndexOrThrow("dflt_value"));
                    columns.add(info);
                }
            }
            return columns;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof TableInfo && ((TableInfo) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }
}
