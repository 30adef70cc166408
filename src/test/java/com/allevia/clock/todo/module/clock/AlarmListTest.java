/*
 * Checks the alarm tab's list on the home screen: the default and stored rows, switching an alarm
 * on or off, an alarm switched on after its last due time, and copying and deleting from the
 * long-press menu. Each test starts from an empty database with settings cleared and a stub
 * server. It builds the home activity and list through AlarmTests helpers, acts on a row found by
 * its time text, then waits with waitFor until the stored alarm and the scheduled AlarmManager
 * entries agree. stored and scheduled read fresh state on every call, so the waits see what
 * background work has written.
 */
package com.allevia.clock.todo.module.clock;

import static com.allevia.clock.todo.alarm.AlarmTests.home;
import static com.allevia.clock.todo.alarm.AlarmTests.row;
import static com.allevia.clock.todo.alarm.AlarmTests.storedAlarm;
import static com.allevia.clock.todo.alarm.AlarmTests.text;
import static com.allevia.clock.todo.alarm.AlarmTests.time;
import static com.allevia.clock.todo.alarm.AlarmTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.AlarmTests;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.alarm.dismiss.SlideOnScreenDismissActivity;
import com.allevia.clock.todo.module.HomeActivity;
import com.allevia.clock.todo.view.FloatPermissionDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.alarm.scheduler.AlarmScheduler;
import app.alarm.storage.AlarmDataAccess;
import app.settings.AppSettings;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AlarmListTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        AlarmTests.freshDatabase();
        AppSettings.instance = null; // a new process: the once-a-day dialog date is not yet read

        // Stopped in tearDown after every test.
        server = AlarmTests.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<ScheduledAlarm> scheduled() {
        // Scheduled alarms as filtered by AlarmTests for "alarm".
        return AlarmTests.scheduled("alarm");
    }

    private static Alarm stored(String id) {
        // Reads the database on each call, so polling conditions see changes made by background
        // tasks.
        return new AlarmDataAccess().getAlarmById(id);
    }

    @Test
    public void listShowsDefaultAndStoredAlarms() {
        // list: first run adds 07:00 and 05:00 (Mon-Fri, off); a stored daily alarm shows repeat text and time left; both kinds of row bind once
        Alarm daily = storedAlarm(90, 12);
        ActivityController<HomeActivity> home = home(3);
        RecyclerView list = AlarmTests.list(home);
        String off = list.getContext().getString(R.string.alarm_closed);
        // The two first-run defaults are stored switched off, so their rows show the closed text.
        assertEquals(off, text(row(list, "05:00"), R.id.tvShutdownTime));
        assertEquals(off, text(row(list, "07:00"), R.id.tvShutdownTime));
        View dailyRow = row(list, time(daily));
        assertEquals(list.getContext().getString(R.string.clock_add_repeat_everyday), text(dailyRow, R.id.tvRepeatDay));
        // The pattern accepts any minute from 20 to 29 and any seconds, which leaves room for time
        // passing between storing and reading.
        assertTrue(text(dailyRow, R.id.tvShutdownTime).matches("1h 2\\dm \\d+s"));
        // Covers both kinds of row, a switched-on alarm and a switched-off default. Running the
        // pending bindings once must leave none pending.
        for (View shown : new View[]{dailyRow, row(list, "05:00")}) {
            ViewDataBinding rowBinding = DataBindingUtil.getBinding(shown);
            rowBinding.executePendingBindings();
            assertFalse(rowBinding.hasPendingBindings());
        }
        assertEquals(View.VISIBLE, AlarmTests.clockHome(home).binding.rootLayout.getVisibility());
    }

    @Test
    public void switchOffCancelsAndOnSchedulesWithOneDialogADay() {
        // switch on/off: off cancels, on schedules and offers the float permission at most once a day
        Alarm alarm = storedAlarm(30);
        RecyclerView list = AlarmTests.list(home(3));
        row(list, time(alarm)).findViewById(R.id.ivSwitch).performClick();
        // The first tap turns the alarm off; the wait ends only when it is stored off and nothing
        // is scheduled.
        waitFor(() -> !stored(alarm.getId()).isOpened() && scheduled().isEmpty());
        row(list, time(alarm)).findViewById(R.id.ivSwitch).performClick();
        waitFor(() -> stored(alarm.getId()).isOpened() && scheduled().size() == 1);
        // The alarm is scheduled to fire at its start time.
        assertEquals(alarm.getStartTime(), scheduled().get(0).triggerAtTime);
        assertTrue(ShadowToast.getTextOfLatestToast().matches("The alarm will ring in 2\\dm \\d+s"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FloatPermissionDialog);
        assertEquals(list.getContext().getString(R.string.float_permission_tip), ((FloatPermissionDialog) dialog).binding.contentText.getText().toString());
        // The dialog is dismissed so the next switch-on can show whether a new one appears.
        dialog.dismiss();
        // Switching on a second alarm the same day schedules it but shows no new dialog, so the
        // latest dialog is still the first one.
        row(list, "07:00").findViewById(R.id.ivSwitch).performClick();
        waitFor(() -> scheduled().size() == 2);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void switchedOnOnALaterDayRings() {
        // switch on: a one-shot alarm last due a day ago, switched on from its row, rings when AlarmManager fires it
        Alarm alarm = storedAlarm(2);
        // Cancelled, switched off and moved back one day, then stored again, so the row switches
        // on an alarm last due a day ago.
        new AlarmScheduler().cancelAlarm(alarm);
        alarm.setOpened(0);
        alarm.setLastStartTime(alarm.getLastStartTime() - TimeUnit.DAYS.toMillis(1));
        new AlarmDataAccess().insertAlarm(alarm);
        RecyclerView list = AlarmTests.list(home(3));
        row(list, time(alarm)).findViewById(R.id.ivSwitch).performClick();
        waitFor(() -> scheduled().size() == 1);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        // Fires the scheduled alarm, as AlarmManager would.
        AlarmTests.ring("alarm");
        assertNotNull(AlarmTests.dismissService(shadowOf(app)::getNextStartedService));
        // Firing starts the dismiss service and opens the slide-to-dismiss screen.
        assertEquals(SlideOnScreenDismissActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longPressCopiesAndDeletes() {
        // copy/delete: the long-press menu copies (new id, scheduled) and deletes (gone, cancelled)
        Alarm alarm = storedAlarm(30);
        RecyclerView list = AlarmTests.list(home(3));
        // The long press shows the copy and delete buttons on the row.
        row(list, time(alarm)).performLongClick();
        row(list, time(alarm)).findViewById(R.id.ivCopy).performClick();
        // Two defaults plus the stored alarm make three rows. The copy makes four, and it is
        // scheduled next to the original.
        waitFor(() -> list.getChildCount() == 4 && scheduled().size() == 2);
        assertEquals(4, new AlarmDataAccess().getAllAlarms().size());
        row(list, time(alarm)).performLongClick();
        row(list, time(alarm)).findViewById(R.id.ivDel).performClick();
        // Deleting removes the row and cancels its schedule, leaving three rows and one scheduled
        // alarm.
        waitFor(() -> list.getChildCount() == 3 && scheduled().size() == 1);
        assertEquals(3, new AlarmDataAccess().getAllAlarms().size());
    }
}
