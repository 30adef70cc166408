// Stands in for the greenDAO upgrade helper library's MigrationHelper, under the obfuscated name
// app/database/MigrationHelper calls (m.h.a.a.a.a): the recreate listener (a_2: a creates, b drops)
// held weakly in a_4, a(...) table exists, b(...) calls each DAO's static method by name, and the
// column list of a table (b: name b, notnull d, default e).
package m.h.a.a.a;

import android.database.Cursor;

import org.greenrobot.greendao.database.Database;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class a {

    public static WeakReference<a_2> a_4;

    public interface a_2 {
        void a(Database db, boolean ifNotExists);

        void b(Database db, boolean ifExists);
    }

    public static boolean a(Database db, boolean isTemp, String tableName) {
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                new String[]{"table", tableName})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    public static void b(Database db, String methodName, boolean flag, Class... daoClasses) {
        for (Class daoClass : daoClasses) {
            try {
                daoClass.getDeclaredMethod(methodName, Database.class, boolean.class).invoke(null, db, flag);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** One column as PRAGMA table_info lists it; columns are equal when their names are. */
    public static class b {
        public String b;
        public boolean d;
        public String e;

        public static List<b> a(Database db, String tableName) {
            List<b> columns = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null)) {
                while (cursor.moveToNext()) {
                    b column = new b();
                    column.b = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    column.d = cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) == 1;
                    column.e = cursor.getString(cursor.getColumnIndexOrThrow("dflt_value"));
                    columns.add(column);
                }
            }
            return columns;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof b && ((b) o).b.equals(b);
        }

        @Override
        public int hashCode() {
            return b.hashCode();
        }
    }
}
