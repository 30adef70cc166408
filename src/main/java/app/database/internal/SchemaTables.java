/*
 * Holds the table and index DDL for the five entities and the open helper chain. createAllTables
 * and dropAllTables serve both onCreate for a new database and the recreation listener in
 * MigrationHelper's upgrade. VersionTwoOpenHelper fixes the schema version at 2, and that version
 * decides whether the framework calls onCreate or onUpgrade.
 */
package app.database.internal;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class SchemaTables {

    /** Creates the tables and indexes of all entities. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // When true, every table and index statement gets IF NOT EXISTS and can be run again
        // without error; when false, an existing table makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every table uses a TEXT primary key ID and also gets a unique index on ID.
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_ENTITY\" (\"ID\" TEXT PRIMARY KEY NOT NULL ,\"ALARM\" TEXT);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ALARM_ENTITY_ID ON \"ALARM_ENTITY\" (\"ID\" ASC);");
        db.execSQL("CREATE TABLE " + constraint
                + "\"NOTE_ENTITY\" (\"ID\" TEXT PRIMARY KEY NOT NULL ,\"TITLE\" TEXT,\"CONTENT\" TEXT,\"CREATE_TIME\" INTEGER,\"EDIT_TIME\" INTEGER,\"LOCK\" INTEGER,\"COLOR\" INTEGER,\"ADDITIONAL\" TEXT,\"THEME_ID\" TEXT);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_NOTE_ENTITY_ID ON \"NOTE_ENTITY\" (\"ID\" ASC);");
        db.execSQL("CREATE TABLE " + constraint + "\"REMIND_ENTITY\" (\"ID\" TEXT PRIMARY KEY NOT NULL ,\"REMIND\" TEXT);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_REMIND_ENTITY_ID ON \"REMIND_ENTITY\" (\"ID\" ASC);");
        db.execSQL("CREATE TABLE " + constraint
                + "\"REMINDER_ENTITY\" (\"ID\" TEXT PRIMARY KEY NOT NULL ,\"REMINDER\" TEXT,\"NOTE_ID\" TEXT);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_REMINDER_ENTITY_ID ON \"REMINDER_ENTITY\" (\"ID\" ASC);");
        db.execSQL("CREATE TABLE " + constraint
                + "\"THEME_ENTITY\" (\"ID\" TEXT PRIMARY KEY NOT NULL ,\"TYPE\" INTEGER,\"THEME\" TEXT);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_THEME_ENTITY_ID ON \"THEME_ENTITY\" (\"ID\" ASC);");
    }

    /** Drops the tables of all entities. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // When false, dropping a missing table throws, so callers that cannot be sure all five
        // tables exist pass true.
        String constraint = ifExists ? "IF EXISTS " : "";
        db.execSQL("DROP TABLE " + constraint + "\"ALARM_ENTITY\"");
        db.execSQL("DROP TABLE " + constraint + "\"NOTE_ENTITY\"");
        db.execSQL("DROP TABLE " + constraint + "\"REMIND_ENTITY\"");
        db.execSQL("DROP TABLE " + constraint + "\"REMINDER_ENTITY\"");
        db.execSQL("DROP TABLE " + constraint + "\"THEME_ENTITY\"");
    }

    /**
     * Adds nothing to VersionTwoOpenHelper; MigrationHelper extends it to supply onUpgrade.
     */
    public static class OpenHelper extends SchemaTables.VersionTwoOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name);
        }

    }

    public static abstract class VersionTwoOpenHelper extends DatabaseOpenHelper {

        public VersionTwoOpenHelper(Context context, String name) {
            // 2 is the schema version: a new database gets onCreate and a database stored with a
            // lower version gets onUpgrade.
            super(context, name, 2);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 2");
            // The database is new here, so the tables are created without IF NOT EXISTS.
            SchemaTables.createAllTables(db, false);
        }

    }

}
