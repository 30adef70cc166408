/*
 * Checks the storage layer's create, read, update and delete paths for alarms, to-dos and note
 * reminders against a real Robolectric database. Reads go straight through the data-access and
 * query classes. Most writes run through the app's background tasks and commands, and the helper
 * run waits for each one to finish before anything is read back. The three tests share no data,
 * because the static database manager is cleared before each one.
 */
package com.allevia.clock.todo.database.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.note.bean.Note;
import com.allevia.clock.todo.note.bean.Reminder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.alarm.storage.AlarmDataAccess;
import app.alarm.task.AlarmDeleteTask;
import app.alarm.task.AlarmToggleTask;
import app.database.DatabaseManager;
import app.reminder.store.ReminderNoteStore;
import app.remind.query.RemindQuery;
import app.task.BackgroundTask;
import remind.command.CancelRemindCommand;
import remind.command.SaveRemindCommand;
import remind.command.UpdateRemindCommand;

@RunWith(RobolectricTestRunner.class)
public class ContentProvidersTest {

    /**
     * Clearing the static field before each test keeps a database manager from an earlier test,
     * bound to that test's application, from being reused.
     */
    @Before
    public void freshDatabase() {
        // Each test has its own application and database files.
        DatabaseManager.instance = null;
    }

    /** Runs a task as the app does (on AsyncTask) and waits for its result on the main looper. */
    private static void run(BackgroundTask task, Object[] params) throws InterruptedException {
        // A one-element array lets the anonymous callback set the flag, since a captured local
        // must be effectively final.
        boolean[] done = {false};
        // Only onResult marks completion. A cancelled task leaves done false, so the assertion
        // below fails instead of the test hanging.
        task.callback = new BackgroundTask.TaskCallback() {
            public void onStart() {
            }

            public void onResult(Object result) {
                done[0] = true;
            }

            public void onCancel() {
            }
        };
        task.execute(params);
        // Polls for up to 300 rounds of 50 ms, roughly 15 s. Each round idles the main looper so a
        // result posted back to the main thread is delivered and can set done.
        for (int i = 0; i < 300 && !done[0]; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done[0]);
    }

    /**
     * Only name and hour are set here; every other field keeps the Alarm default.
     */
    private static Alarm alarm(String name) {
        Alarm alarm = new Alarm();
        alarm.setName(name);
        alarm.setHour(7);
        return alarm;
    }

    @Test
    public void alarmIsStoredUpdatedAndDeletedById() throws Exception {
        // Content providers: an alarm is inserted, read back, updated and deleted; another stays.
        AlarmDataAccess access = new AlarmDataAccess();
        Alarm alarm = alarm("work");
        Alarm other = alarm("gym");
        // A second alarm is stored so the test can show that the update and delete touch one row
        // by id and leave the other alone.
        assertTrue(access.insertAlarm(alarm));
        assertTrue(access.insertAlarm(other));
        assertEquals("work", access.getAlarmById(alarm.getId()).getName());

        // The flag is changed on the in-memory object before the task runs. The read-back then
        // shows the task wrote it to the stored row.
        alarm.setOpened(true);
        run(new AlarmToggleTask(), new Alarm[]{alarm});
        assertTrue(access.getAlarmById(alarm.getId()).isOpened());
        // Still two rows, so the toggle updated the alarm in place and did not insert a copy.
        assertEquals(2, access.getAllAlarms().size());

        run(new AlarmDeleteTask(), new Alarm[]{alarm});
        assertNull(access.getAlarmById(alarm.getId()));
        // With "work" deleted, "gym" is the only row left, so it is at index 0.
        assertEquals("gym", access.getAllAlarms().get(0).getName());
    }

    @Test
    public void todoIsStoredUpdatedAndDeleted() throws Exception {
        // Content providers: a to-do is saved, read back, updated and cancelled by its key.
        RemindBean todo = new RemindBean();
        // Update and cancel below reuse the same object, so they find the to-do through this key.
        todo.remindKey = "todo-1";
        todo.title = "buy milk";
        run(new SaveRemindCommand(), new RemindBean[]{todo});
        assertEquals("buy milk", new RemindQuery().queryReminders().get(0).title);

        todo.title = "buy bread";
        run(new UpdateRemindCommand(), new RemindBean[]{todo});
        List<RemindBean> stored = new RemindQuery().queryReminders();
        // One row with the new title means the update replaced the to-do rather than adding a
        // second one.
        assertEquals(1, stored.size());
        assertEquals("buy bread", stored.get(0).title);

        run(new CancelRemindCommand(), new RemindBean[]{todo});
        // With no to-dos stored, queryReminders returns null, not an empty list.
        assertNull(new RemindQuery().queryReminders());
    }

    @Test
    public void noteReminderIsStoredUpdatedAndDeleted() {
        // Content providers: a note's reminder is saved, read back with the note, updated, deleted.
        ReminderNoteStore store = new ReminderNoteStore();
        Note note = new Note();
        note.id = "note-1";
        note.createTime = 1000L;
        Reminder reminder = new Reminder();
        reminder.noteId = note.id;
        reminder.month = 3;
        // A mutable list is used, although nothing here adds to it later.
        note.reminders = new ArrayList<>(Collections.singletonList(reminder));
        assertTrue(store.saveNote(note));
        // The reminder comes back nested inside the note, so saveNote stored it along with the
        // note.
        assertEquals(3, store.queryNotes(0, 20).get(0).reminders.get(0).month);

        reminder.month = 5;
        assertTrue(store.updateNote(note));
        assertEquals(5, store.queryNotes(0, 20).get(0).reminders.get(0).month);

        // Updating the note with a null reminders list removes its stored reminder. The read-back
        // then has null reminders, not an empty list.
        note.reminders = null;
        assertTrue(store.updateNote(note));
        assertNull(store.queryNotes(0, 20).get(0).reminders);
    }
}
