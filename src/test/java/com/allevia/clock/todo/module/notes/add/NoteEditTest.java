/*
 * Robolectric tests drive NoteEditAddActivity through its binding views to edit, add and empty a
 * note, then check the result intent, the note that ReminderNoteStore reads back and the alarms
 * held by the shadow AlarmManager. storeNoteWithReminder seeds one note with one reminder by
 * running ReminderSetTask's background method on the test thread. open() starts the editor with
 * that note, or with null for a new one, in the "NOTE" extra. triggerOf finds a reminder's alarm
 * by comparing a content URI built from its id with each scheduled PendingIntent's saved data. The
 * tests pass await the conditions that hold once the editor's background writes are done.
 */
package com.allevia.clock.todo.module.notes.add;

import static com.allevia.clock.todo.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.net.Uri;

import com.allevia.clock.todo.note.bean.Note;
import com.allevia.clock.todo.note.bean.Reminder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

import app.database.DatabaseManager;
import app.reminder.store.ReminderNoteStore;
import app.reminder.task.ReminderSetTask;

@RunWith(RobolectricTestRunner.class)
public class NoteEditTest {
    @Before
    public void freshDatabase() {
        // the app's database manager is static: each test starts it on its own empty database
        DatabaseManager.instance = null;
    }

    @Test
    public void editTextAndReminderDay() throws Exception {
        // editing a note: the note is stored, its reminder changed, the result returned
        Reminder reminder = storeNoteWithReminder();
        // queryNotes(0, 1) reads at most one note, and the seeded note is the only one stored.
        NoteEditAddActivity editor = open(new ReminderNoteStore().queryNotes(0, 1).get(0));
        // The test expects backIcon to start selected when the editor opens on a note that already
        // has a reminder.
        assertTrue(editor.binding.backIcon.isSelected());
        editor.binding.secondInput.setText("Call Ann and Bob");
        // Selecting index 0 on hourWheel is what the later await expects to change the reminder's
        // dayOfMonth from 24 to 1.
        editor.binding.hourWheel.setSelectedIndex(0);
        editor.binding.hintText.performClick();

        // The result intent is checked right after the click, before any background write is
        // awaited.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("Call Ann and Bob", ((Note) shadowOf(editor).getResultIntent().getParcelableExtra("NOTE")).title);
        // the note row and then its reminder rows are written in the background
        await(() -> { Note n = new ReminderNoteStore().queryNotes(0, 1).get(0); return n.reminders.size() == 1 && n.reminders.get(0).dayOfMonth == 1; });
        Note stored = new ReminderNoteStore().queryNotes(0, 1).get(0);
        assertEquals("Call Ann and Bob", stored.title);
        // The reminder keeps its id, so the edit updates the existing reminder row rather than
        // adding a new one.
        assertEquals(reminder.id, stored.reminders.get(0).id);
        // triggerOf fails if two alarms carry this reminder's URI, so this also shows that the old
        // alarm was replaced rather than joined by a second one.
        await(() -> triggerOf(reminder) == stored.reminders.get(0).getNextTriggerTime());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void addNoteWithReminder() throws Exception {
        // adding a note: stored, its reminder set, the result returned
        NoteEditAddActivity editor = open(null);
        editor.binding.secondInput.setText("Renew passport");
        // On a new note, clicking backIcon is what gives the returned note a reminder, which
        // reminders.get(0) below depends on.
        editor.binding.backIcon.performClick();
        editor.binding.hintText.performClick();

        Note created = shadowOf(editor).getResultIntent().getParcelableExtra("NOTE");
        assertEquals("Renew passport", created.title);
        // the day wheel starts on today
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), created.reminders.get(0).dayOfMonth);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(String.valueOf(created.reminders.get(0).dayOfMonth)));
        // A trigger above 0 means triggerOf found exactly one alarm for the new reminder.
        await(() -> triggerOf(created.reminders.get(0)) > 0);
        assertEquals(created.id, new ReminderNoteStore().queryNotes(0, 1).get(0).id);
    }

    @Test
    public void emptiedNoteIsDeletedAndItsReminderCancelled() throws Exception {
        // emptying a note: the note is deleted, its reminder cancelled
        Reminder reminder = storeNoteWithReminder();
        NoteEditAddActivity editor = open(new ReminderNoteStore().queryNotes(0, 1).get(0));
        editor.binding.secondInput.setText("");
        // A title left empty and a body holding only a space are expected to count as an empty
        // note.
        editor.binding.firstInput.setText(" ");
        editor.binding.hintText.performClick();

        // triggerOf returns -1 when no alarm carries the reminder's URI, so this waits until the
        // alarm is cancelled.
        await(() -> triggerOf(reminder) < 0);
        // With no notes stored, queryNotes returns null rather than an empty list.
        assertNull(new ReminderNoteStore().queryNotes(0, 1));
        assertTrue(editor.isFinishing());
    }

    private Reminder storeNoteWithReminder() {
        Note note = new Note();
        note.id = "3";
        note.title = "Call Ann";
        note.content = "about the trip";
        note.createTime = note.updateTime = 1000;
        Reminder reminder = new Reminder();
        reminder.noteId = "3";
        reminder.month = Calendar.DECEMBER;
        reminder.dayOfMonth = 24;
        reminder.repeatType = 1;
        note.reminders = new ArrayList<>();
        note.reminders.add(reminder);
        // doInBackground runs on the test thread, so the note is stored and its alarm set before
        // the next line checks it.
        new ReminderSetTask().doInBackground(new Note[]{note});
        assertTrue(triggerOf(reminder) > 0);
        return reminder;
    }

    private static NoteEditAddActivity open(Note note) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteEditAddActivity.class);
        // setup() takes the activity through create, start and resume, so the binding is ready
        // when it is returned.
        return Robolectric.buildActivity(NoteEditAddActivity.class, intent.putExtra("NOTE", note)).setup().get();
    }

    /** The trigger time of the reminder's one alarm, or -1 when none is set. */
    private static long triggerOf(Reminder reminder) {
        Uri data = Uri.parse("content://com.allevia.clock.todo/reminder/" + reminder.id);
        long at = -1;
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (data.equals(shadowOf(alarm.operation).getSavedIntent().getData())) {
                // This fails the test if a second alarm matches. For example, one match at 5000
                // returns 5000, and no match leaves -1.
                assertEquals(-1, at);
                at = alarm.triggerAtTime;
            }
        }
        return at;
    }

}
