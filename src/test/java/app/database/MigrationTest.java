/*
 * Builds a database named AlarmClock with the version-1 schema through a bare SQLiteOpenHelper,
 * fills one alarm and one note, then reads both back through AlarmDataAccess and
 * ReminderNoteStore.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.allevia.clock.todo.alarm.bean.Alarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alarm.storage.AlarmDataAccess;
import app.reminder.store.ReminderNoteStore;

@RunWith(RobolectricTestRunner.class)
public class MigrationTest {

    @Test
    public void upgradeKeepsAlarmsAndNotes() {
        // Storage: opening a version-1 database upgrades it to version 2 and keeps its rows.
        Alarm alarm = new Alarm();
        alarm.setName("work");
        // This helper only creates the old tables; its onUpgrade is empty because it never moves
        // past version 1.
        SQLiteDatabase old = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "AlarmClock", null, 1) {
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE ALARM_ENTITY (ID TEXT PRIMARY KEY NOT NULL, ALARM TEXT)");
                db.execSQL("CREATE TABLE NOTE_ENTITY (ID TEXT PRIMARY KEY NOT NULL, TITLE TEXT, CREATE_TIME INTEGER,"
                        + " EDIT_TIME INTEGER, LOCK INTEGER, COLOR INTEGER)");
            }

            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        // The alarm goes in as JSON under its own id, the layout the old ALARM_ENTITY table holds.
        old.execSQL("INSERT INTO ALARM_ENTITY VALUES (?, ?)", new Object[]{alarm.getId(), alarm.toJson()});
        old.execSQL("INSERT INTO NOTE_ENTITY VALUES ('n1', 'list', 1, 2, 0, 0)");
        // Closing releases the file before the app's storage opens it.
        old.close();

        // Clearing the static instance keeps the stores below from reusing an earlier
        // DatabaseManager.
        DatabaseManager.instance = null;
        // Only one alarm was inserted, so it is the first in the list.
        assertEquals("work", new AlarmDataAccess().getAllAlarms().get(0).getName());
        // The note table gained its new columns, or this query would fail.
        assertEquals("list", new ReminderNoteStore().queryNotes(0, 20).get(0).title);
    }
}
