/*
 * Follows a note's yearly reminder from scheduling to opening the note. ReminderSetTask runs on
 * the test thread through doInBackground to store and arm the reminder, and the test fires the
 * earliest alarm. It then checks the stored reminder, notification 10005 and that notification's
 * tap intent. The tap intent is given to HomeActivity, whose started activity should be the note
 * editor showing the note. Opening the editor should remove the notification.
 */
package com.allevia.clock.todo.note.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.allevia.clock.todo.module.HomeActivity;
import com.allevia.clock.todo.module.notes.add.NoteEditAddActivity;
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
import java.util.Calendar;

import app.database.DatabaseManager;
import app.net.ApiClient;
import app.notification.NotificationCanceller;
import app.reminder.store.ReminderNoteStore;
import app.reminder.task.ReminderSetTask;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class NoteReminderTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        DatabaseManager.instance = null; // static: each test starts on its own empty database
        // A static counter, reset with the database so no count carries over between tests.
        NotificationCanceller.pendingNotifications = 0;
        server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void yearlyReminderFiresAndOpensTheNote() throws Exception {
        // a note's yearly reminder fires
        Application app = RuntimeEnvironment.getApplication();
        Note note = new Note();
        note.id = "7";
        note.title = "Anniversary";
        note.content = "Book the table";
        note.createTime = note.updateTime = System.currentTimeMillis();
        Reminder reminder = new Reminder();
        reminder.noteId = "7";
        // The alarm is fired by hand below, so how far away 24 December is does not matter.
        reminder.month = Calendar.DECEMBER;
        reminder.dayOfMonth = 24;
        reminder.repeatType = 1;
        note.reminders = new ArrayList<>();
        note.reminders.add(reminder);
        // doInBackground is called directly, so the alarm is armed on this thread before the next
        // lines read it.
        new ReminderSetTask().doInBackground(new Note[]{note});

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Fires the earliest scheduled alarm without moving the clock; idling then runs the
        // main-thread work it posts.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();

        // The fresh database holds only this note. After firing, its reminder keeps day 24 but its
        // repeatType is 0.
        Note stored = new ReminderNoteStore().queryNotes(0, 1).get(0);
        assertEquals(0, stored.reminders.get(0).repeatType);
        assertEquals(24, stored.reminders.get(0).dayOfMonth);
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(10005);
        assertEquals("Anniversary", shadowOf(n).getContentTitle());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // FROM 2 in the tap intent is what leads HomeActivity on to the editor below.
        assertEquals(2, tap.getIntExtra("FROM", -1));

        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(HomeActivity.class, tap).setup();
        Intent open = shadowOf(app).getNextStartedActivity();
        if (open.getComponent() == null) { // the location permission request comes first
            open = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(NoteEditAddActivity.class.getName(), open.getComponent().getClassName());
        // Built from the intent HomeActivity started, so the editor receives whatever note extras
        // that intent carries.
        NoteEditAddActivity editor = Robolectric.buildActivity(NoteEditAddActivity.class, open).setup().get();
        assertEquals("Anniversary", editor.binding.secondInput.getText().toString());
        assertEquals("Book the table", editor.binding.firstInput.getText().toString());
        // Opening the editor is expected to remove notification 10005.
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(10005));
    }
}
