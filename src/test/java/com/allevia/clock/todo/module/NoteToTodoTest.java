/*
 * Checks the migration run at app start: notes, with or without reminders, become to-dos, and the
 * old notes, reminder rows and scheduled alarms are all removed. Notes are scheduled by calling
 * ReminderSetTask directly. The home activity is then built, and the test polls until the
 * reminder's alarm is gone, using that as the sign the migration has finished. A stub API server
 * is started before each test and stopped after it, with the API client pointed at it.
 */
package com.allevia.clock.todo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.database.Cursor;
import android.net.Uri;

import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.note.bean.Note;
import com.allevia.clock.todo.note.bean.Reminder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.database.DatabaseManager;
import app.net.ApiClient;
import app.provider.ProviderUris;
import app.remind.query.RemindQuery;
import app.reminder.store.ReminderNoteStore;
import app.reminder.task.ReminderSetTask;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class NoteToTodoTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        DatabaseManager.instance = null; // static: each test starts on its own empty database
        server = ApiServer.start(0);
        // Network calls made during startup go to the stub server for this test, not to a real
        // host.
        ApiClient.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        // Runs after every test, including failed ones, so no stub server is left running.
        server.stop();
    }

    @Test
    public void oldNotesBecomeTodosAtStart() throws Exception {
        // old notes become to-dos
        Note plain = note("1", "Milk and bread", new GregorianCalendar(2020, 2, 5, 10, 0).getTimeInMillis());
        Note yearly = note("2", "Mum's birthday: order the cake", new GregorianCalendar(2021, 6, 9, 23, 30).getTimeInMillis());
        Reminder reminder = new Reminder();
        reminder.noteId = "2";
        reminder.month = 6;
        reminder.dayOfMonth = 9;
        reminder.repeatType = 1;
        yearly.reminders = new ArrayList<>();
        yearly.reminders.add(reminder);
        // doInBackground is called directly, so scheduling happens on the test thread before the
        // next line runs.
        new ReminderSetTask().doInBackground(new Note[]{plain});
        new ReminderSetTask().doInBackground(new Note[]{yearly});
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        // Only the second note has a reminder, so exactly one scheduled alarm carries its data
        // Uri.
        assertEquals(1, alarmsFor(alarms, reminder));

        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits up to 300 rounds of 50 ms plus a 100 ms looper step for the migration to cancel
        // the reminder's alarm.
        for (int i = 0; i < 300 && alarmsFor(alarms, reminder) > 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        List<RemindBean> todos = new RemindQuery().queryReminders();
        assertEquals(2, todos.size());
        for (RemindBean todo : todos) {
            assertEquals(108, todo.type);
            // note sets content to title plus "!", so the content tells the two migrated notes
            // apart.
            boolean isPlain = todo.content.equals("Milk and bread!");
            // The expected title for the second note stops before its final word, "cake".
            assertEquals(isPlain ? "Milk and bread" : "Mum's birthday: order the", todo.title);
            assertEquals(isPlain ? "2020-3-5" : "2021-7-9", todo.year + "-" + todo.month + "-" + todo.day);
        }
        // Null means no notes remain in the note store.
        assertNull(new ReminderNoteStore().queryNotes(0, 50));
        Cursor rows = RuntimeEnvironment.getApplication().getContentResolver()
                .query(ProviderUris.reminderQueryAllUri, null, null, null, null);
        // The reminder table, read through the content provider, is empty too.
        assertEquals(0, rows.getCount());
        rows.close();
        assertEquals(0, alarmsFor(alarms, reminder));
    }

    private static Note note(String id, String title, long created) {
        Note note = new Note();
        note.id = id;
        note.title = title;
        note.content = title + "!";
        note.createTime = created;
        note.updateTime = created;
        return note;
    }

    /**
     * Counts the scheduled alarms whose pending intent carries this reminder's content Uri, built
     * from reminder.id.
     */
    private static int alarmsFor(ShadowAlarmManager alarms, Reminder reminder) {
        Uri data = Uri.parse("content://com.allevia.clock.todo/reminder/" + reminder.id);
        int n = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (data.equals(shadowOf(alarm.operation).getSavedIntent().getData())) {
                n++;
            }
        }
        return n;
    }
}
