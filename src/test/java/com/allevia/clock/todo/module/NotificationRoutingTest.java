/*
 * Checks that the home activity, opened from each kind of notification, does the right thing for
 * that notification's FROM value. Each test first makes the app post a real notification, through
 * a notifier, receiver or service. It takes the intent saved in that notification's content
 * PendingIntent and opens the home activity with it through HomeScreenTest.open. Then it checks
 * the shadow notification manager, the started activities and stopped services, and the
 * DismissEvents collected while the instance is registered on EventBus.
 */
package com.allevia.clock.todo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.allevia.clock.todo.alarm.dismiss.service.DismissService;
import com.allevia.clock.todo.module.clock.ClockHomeFragment;
import com.allevia.clock.todo.module.notes.add.NoteEditAddActivity;
import com.allevia.clock.todo.module.remind.RemindHomeFragment;
import com.allevia.clock.todo.module.remind.add.RemindShowDetailActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.module.remind.notification.RemindDismissService;
import com.allevia.clock.todo.note.bean.Note;
import com.allevia.clock.todo.note.bean.Reminder;
import com.allevia.clock.todo.note.receiver.ReminderReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Supplier;

import app.AlarmPreferences;
import app.alarm.feature.dismiss.notify.DismissNotifier;
import app.event.DismissEvent;
import app.reminder.store.ReminderNoteStore;
import app.remind.schedule.ReminderNotifier;
import app.state.DismissState;
import app.ui.util.AppUtils;

/** S3: HomeActivity opened from each notification does what IntentHandler says for its FROM. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRoutingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow records posted notifications by id, so a cancelled one reads back as null.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    /**
     * Filled by onDismiss only while this instance is registered with the default EventBus.
     */
    private final List<DismissEvent> dismissed = new ArrayList<>();

    @Subscribe
    public void onDismiss(DismissEvent event) {
        dismissed.add(event);
    }

    /** The intent a tap on notification id starts. */
    private Intent tap(int id) {
        // Takes the intent saved inside the notification's content PendingIntent, which is what a
        // tap would start.
        return shadowOf(notifications.getNotification(id).contentIntent).getSavedIntent();
    }

    /** The next intent from next (started activities, stopped services) aimed at type, skipping others. */
    private static Intent find(Supplier<Intent> next, Class<?> type) {
        // Reads until next returns null. Skipped intents are used up, so later calls on the same
        // source no longer see them.
        for (Intent i; (i = next.get()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    private static RemindBean todayTodo() {
        RemindBean todo = new RemindBean();
        Calendar now = Calendar.getInstance();
        // nanoTime gives each to-do its own key, so entries in ReminderNotifier's static map from
        // other tests cannot clash.
        todo.remindKey = "todo-" + System.nanoTime();
        todo.title = "Water the plants";
        todo.year = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the calendar month.
        todo.month = now.get(Calendar.MONTH) + 1;
        todo.day = now.get(Calendar.DATE);
        return todo;
    }

    @Test
    public void weatherAlertShowsAlarmTabAndHidesAlert() {
        // FROM=1 weather alert: the alert is marked clicked and the alarm tab (weather card) shows
        HomeActivity home = HomeScreenTest.open(null);
        // Moves to the to-do tab first, so landing on the alarm tab afterwards can only come from
        // the routing.
        home.binding.contentBinding.remindTab.performClick();
        // Calling onNewIntent directly delivers the notification intent to the activity that is
        // already open.
        home.onNewIntent(new Intent(app, HomeActivity.class).putExtra("FROM", 1).putExtra("WEATHER_ALERT_FROM", 2));
        HomeScreenTest.idle();
        assertTrue(home.currentFragment instanceof ClockHomeFragment && home.currentFragment.isVisible());
        assertTrue(home.binding.contentBinding.clockIcon.isSelected());
        assertTrue(new AlarmPreferences(app).getWeatherAlertClicked().get());
    }

    /** Saves a note and fires its reminder times times; returns what a tap on its notification opens. */
    private Intent remindNote(String title, int times) {
        Note note = new Note();
        note.id = "note-" + System.nanoTime();
        note.title = title;
        note.content = "milk, bread";
        note.createTime = note.updateTime = System.currentTimeMillis();
        // The note is stored before its reminder fires, and the reminder points at it through
        // noteId.
        assertTrue(new ReminderNoteStore().saveNote(note));
        Reminder reminder = new Reminder();
        reminder.noteId = note.id;
        for (int i = 0; i < times; i++) {
            // The receiver is invoked directly with the reminder serialized as parcel bytes under
            // REMINDER, once for each requested firing.
            new ReminderReceiver().onReceive(app, new Intent().putExtra("REMINDER", AppUtils.toParcelBytes(reminder)));
        }
        // Note reminders share notification id 10005, whether they fired once or more.
        return tap(10005);
    }

    @Test
    public void noteNotificationOpensTheNote() {
        // FROM=2 note reminder notification: cancelled, and the note opens in the editor
        Intent tapped = remindNote("Groceries", 1);
        // One firing gives FROM 2. Two firings, in the next test, give FROM 5 on the same
        // notification.
        assertEquals(2, tapped.getIntExtra("FROM", -1));
        HomeScreenTest.open(tapped);
        assertNull(notifications.getNotification(10005));
        // The note editor receives the note as the NOTE parcelable extra.
        Note opened = find(shadowOf(app)::getNextStartedActivity, NoteEditAddActivity.class).getParcelableExtra("NOTE");
        assertEquals("Groceries", opened.title);
    }

    @Test
    public void severalNoteNotificationsOnlyCancel() {
        // FROM=5 notification for several note reminders: cancelled, no note opens
        Intent tapped = remindNote("Groceries", 2);
        assertEquals(5, tapped.getIntExtra("FROM", -1));
        HomeScreenTest.open(tapped);
        assertNull(notifications.getNotification(10005));
        // Null means no started activity targets the editor.
        assertNull(find(shadowOf(app)::getNextStartedActivity, NoteEditAddActivity.class));
    }

    @Test
    public void alarmDismissNotificationStopsRinging() {
        // FROM=4 alarm dismiss notification: notification gone, DismissService stopped, DismissEvent posted
        new DismissNotifier(app).showNotification();
        app.startService(new Intent(app, DismissService.class));
        // Registered only around the open, so dismissed counts just the DismissEvent posted by the
        // routing.
        EventBus.getDefault().register(this);
        HomeScreenTest.open(tap(50001));
        EventBus.getDefault().unregister(this);
        assertNull(notifications.getNotification(50001));
        assertFalse(DismissState.getInstance().active);
        // The stopped-service record shows the routing stopped the ringing service.
        assertNotNull(find(shadowOf(app)::getNextStoppedService, DismissService.class));
        assertEquals(1, dismissed.size());
    }

    @Test
    public void todoNotificationOpensItsDetail() {
        // FROM=6 to-do notification: to-do tab, its detail opens, its notification is cancelled
        RemindBean todo = todayTodo();
        ReminderNotifier.showNotification(todo, "");
        // The notifier keeps each shown to-do in a static map keyed by remindKey, with the id it
        // was posted under.
        int id = ReminderNotifier.notifications.get(todo.remindKey).notifyId;
        HomeActivity home = HomeScreenTest.open(tap(id));
        assertTrue(home.currentFragment instanceof RemindHomeFragment && home.binding.contentBinding.remindIcon.isSelected());
        RemindBean shown = find(shadowOf(app)::getNextStartedActivity, RemindShowDetailActivity.class).getParcelableExtra("REMIND");
        assertEquals(todo.remindKey, shown.remindKey);
        assertNull(notifications.getNotification(id));
        // The routing also removes the to-do's entry from the notifier's map.
        assertFalse(ReminderNotifier.notifications.containsKey(todo.remindKey));
    }

    @Test
    public void todoDismissNotificationDismissesAll() {
        // FROM=7 to-do popup notification (locked screen): dismiss all, cancel 60001, open the detail
        shadowOf(app.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        RemindBean todo = todayTodo();
        Intent ring = new Intent(app, RemindDismissService.class).putExtra("REMIND", todo);
        // Creates the service and delivers one start command with flags 0 and start id 1, which
        // posts the notification tapped below.
        Robolectric.buildService(RemindDismissService.class, ring).create().startCommand(0, 1);
        HomeScreenTest.open(tap(60001));
        assertNull(notifications.getNotification(60001));
        assertNotNull(find(shadowOf(app)::getNextStoppedService, RemindDismissService.class));
        RemindBean shown = find(shadowOf(app)::getNextStartedActivity, RemindShowDetailActivity.class).getParcelableExtra("REMIND");
        assertEquals(todo.remindKey, shown.remindKey);
    }
}
