/*
 * Drives the alarm add and edit screen under Robolectric, end to end. Each test opens
 * ClockAddActivity, either from the home screen or on its own, changes its controls and presses
 * Done. It then checks what AlarmDataAccess stored and what the shadow AlarmManager has scheduled.
 * Repeat, snooze and dismiss-method screens are started for a result; subScreen builds each from
 * the intent the add screen launched, acts on it and feeds its result back as the system would.
 * Database and billing are reset before each test and billing again after it, around a stub API
 * server that lives for one test.
 */
package com.allevia.clock.todo.module.clock.add;

import static com.allevia.clock.todo.alarm.AlarmTests.home;
import static com.allevia.clock.todo.alarm.AlarmTests.list;
import static com.allevia.clock.todo.alarm.AlarmTests.row;
import static com.allevia.clock.todo.alarm.AlarmTests.scheduled;
import static com.allevia.clock.todo.alarm.AlarmTests.storedAlarm;
import static com.allevia.clock.todo.alarm.AlarmTests.text;
import static com.allevia.clock.todo.alarm.AlarmTests.time;
import static com.allevia.clock.todo.alarm.AlarmTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.view.View;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.AlarmTests;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.alarm.view.wheel.WheelView;
import com.allevia.clock.todo.module.HomeActivity;
import com.allevia.clock.todo.module.clock.dismiss.choose.DismissByActivity;
import com.allevia.clock.todo.module.clock.repeat.ClockRepeatActivity;
import com.allevia.clock.todo.module.clock.snooze.SnoozeMainActivity;
import com.allevia.clock.todo.view.CommonMsgDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.alarm.storage.AlarmDataAccess;
import app.databinding.RepeatOptionsBaseBinding;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AlarmAddTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh database keeps getAllAlarms down to the alarms this test makes, which the count
        // checks and done() depend on.
        AlarmTests.freshDatabase();
        AlarmTests.freshBilling();
        server = AlarmTests.server();
    }

    @After
    public void tearDown() {
        server.stop();
        AlarmTests.freshBilling();
    }

    /** The add screen the home screen just started. */
    private static ClockAddActivity started(ActivityController<HomeActivity> home) {
        // Reads the intent the home screen's shadow recorded and runs ClockAddActivity through its
        // full setup lifecycle with it, so the caller must have just triggered that start.
        return Robolectric.buildActivity(ClockAddActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
    }

    /** Drags the wheel up by the given number of items, slowly enough not to fling. */
    private static void drag(WheelView wheel, int items) {
        // Before layout the height is 0, which would make every step 0 and the drag move nothing.
        waitFor(() -> wheel.getHeight() > 0);
        // Treats one item as a fifth of the wheel's height; with a 500px wheel the step is 100,
        // and a drag of 3 items goes from y=300 up to y=0.
        float step = wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 3 * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, (3 - items) * step, 0));
        // The second move and the release stay at the same point a second apart, so the gesture
        // ends with no speed.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, (3 - items) * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 10, (3 - items) * step, 0));
    }

    @Test
    public void doneStoresSchedulesAndListShowsIt() {
        // add: wheels, name, volume, vibrate, Done -> stored, exact RTC_WAKEUP at .../alarm/<id>, toast, finish, listed
        ActivityController<HomeActivity> home = home(2);
        AlarmTests.clockHome(home).binding.iconView.performClick();
        ClockAddActivity add = started(home);
        // The target is now plus 2h 3m; the minute wheel is dragged 3 items, so the test relies on
        // it starting at the current minute.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, 2);
        at.add(Calendar.MINUTE, 3);
        add.binding.hourPicker.setSelectedIndex(at.get(Calendar.HOUR_OF_DAY));
        drag(add.binding.minutePicker, 3);
        add.binding.nameEdit.setText("Gym");
        add.binding.volumeSeekBar.setProgress(40);
        // The stored alarm ends with vibrate off, so this single click switches it off from its
        // starting state.
        add.binding.vibrateIcon.performClick();
        add.binding.doneText.performClick();
        waitFor(add::isFinishing);

        Alarm saved = new AlarmDataAccess().getAllAlarms().stream().filter(a -> "Gym".equals(a.getName())).findFirst().get();
        assertEquals(at.get(Calendar.HOUR_OF_DAY), saved.getHour());
        assertEquals(at.get(Calendar.MINUTE), saved.getMinute());
        assertEquals(40, saved.getSoundVolume());
        assertFalse(saved.isVibrate());
        // The minutes read 2m and not 3m because the wait is counted from the current second to
        // the alarm's whole minute: at 10:00:40, an alarm at 12:03:00 is 2h 2m 20s away.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("The alarm will ring in 2h 2m \\d+s"));
        waitFor(() -> scheduled("alarm").size() == 1);
        ScheduledAlarm scheduled = scheduled("alarm").get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.type);
        assertTrue(scheduled.allowWhileIdle);
        assertEquals(saved.getStartTime(), scheduled.triggerAtTime);
        // The pending intent's data URI ends with the stored alarm's id, which gives each alarm
        // its own URI.
        assertEquals("content://com.allevia.clock.todo/alarm/" + saved.getId(),
                shadowOf(scheduled.operation).getSavedIntent().getData().toString());

        // Pausing and resuming runs the home screen's resume path again, so its list shows the new
        // alarm next to the rows it already had.
        home.pause().resume();
        waitFor(() -> list(home).getChildCount() == 3);
        assertEquals("Gym", text(row(list(home), time(saved)), R.id.tvName));
    }

    @Test
    public void editKeepsIdReschedulesAndAsksBeforeLeaving() {
        // edit: a row opens its alarm; leaving with changes asks; Done keeps the id and reschedules
        Alarm alarm = storedAlarm(30);
        ActivityController<HomeActivity> home = home(3);
        row(list(home), time(alarm)).performClick();
        ClockAddActivity edit = started(home);
        assertEquals("Wake", edit.binding.nameEdit.getText().toString());
        // Adding one hour modulo 24 makes 23 become 0, so the change stays a valid wheel index.
        edit.binding.hourPicker.setSelectedIndex((alarm.getHour() + 1) % 24);
        // With unsaved changes, the back image has to open a CommonMsgDialog and leave the screen
        // open; dismissing the dialog keeps the user on the edit screen.
        edit.binding.topView.getStartImage().performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonMsgDialog);
        assertFalse(edit.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        edit.binding.doneText.performClick();
        waitFor(edit::isFinishing);

        List<Alarm> all = new AlarmDataAccess().getAllAlarms();
        // Three alarms remain, so saving an edit replaced the alarm instead of adding one.
        assertEquals(3, all.size());
        Alarm saved = new AlarmDataAccess().getAlarmById(alarm.getId());
        assertEquals((alarm.getHour() + 1) % 24, saved.getHour());
        // The first scheduled alarm moves to the new start time, and the count of one below shows
        // the old schedule was replaced, not kept.
        waitFor(() -> scheduled("alarm").get(0).triggerAtTime == saved.getStartTime());
        assertEquals(1, scheduled("alarm").size());
    }

    /** Runs the screen the add screen started for a result, acts on it, and hands its result back. */
    private static <T extends Activity> void subScreen(ClockAddActivity add, Class<T> type, Consumer<T> act) {
        // The shadow records the intent together with its request code, and receiveResult matches
        // the returned result to the add screen by this same intent.
        Intent intent = shadowOf(add).getNextStartedActivityForResult().intent;
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        act.accept(screen);
        // The sub screen has to finish inside act, so its result code and intent are final before
        // they are handed back.
        assertTrue(screen.isFinishing());
        shadowOf(add).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static List<Integer> repeatResult(ClockRepeatActivity repeat) {
        return shadowOf(repeat).getResultIntent().getIntegerArrayListExtra("REPEAT_LIST");
    }

    private static Alarm done(ClockAddActivity add) {
        add.binding.doneText.performClick();
        waitFor(add::isFinishing);
        // Takes the first stored alarm; every test that calls this builds the add screen on its
        // own without storing another alarm first.
        return new AlarmDataAccess().getAllAlarms().get(0);
    }

    @Test
    public void repeatPresetsComeBackToTheAddScreen() {
        // repeat: none, daily, weekly, monthly, yearly, Mon-Fri return their code and the add screen shows it
        ClockAddActivity add = Robolectric.buildActivity(ClockAddActivity.class).setup().get();
        List<Function<RepeatOptionsBaseBinding, View>> boxes = Arrays.asList(b -> b.cbRepeatEveryday, b -> b.cbRepeatEveryweek,
                b -> b.cbRepeatEveryMonth, b -> b.cbRepeatEveryYear, b -> b.cbMondayFriday, b -> b.cbRepeatNo);
        for (int i = 0; i < boxes.size(); i++) {
            (add.repeatSelected ? add.binding.repeatTipsText : add.binding.repeatSwitch).performClick();
            Function<RepeatOptionsBaseBinding, View> box = boxes.get(i);
            // Positions 0 to 4 map to codes 12 to 16, so Mon-Fri (index 4) returns 16. The last
            // box (no repeat) returns an empty list and leaves the switch unselected.
            int code = i < 5 ? 12 + i : 0;
            subScreen(add, ClockRepeatActivity.class, r -> {
                box.apply(r.binding).performClick();
                assertEquals(code == 0 ? Arrays.asList() : Arrays.asList(code), repeatResult(r));
            });
            assertEquals(code != 0, add.binding.repeatSwitch.isSelected());
        }
        // The loop ends on no repeat, which hides the tips text.
        assertEquals(View.GONE, add.binding.repeatTipsText.getVisibility());
        add.binding.repeatSwitch.performClick();
        subScreen(add, ClockRepeatActivity.class, r -> r.binding.cbMondayFriday.performClick());
        assertEquals(add.getString(R.string.clock_add_repeat_mondaytofriday), add.binding.repeatTipsText.getText().toString());
        Alarm saved = done(add);
        assertTrue(saved.isRepeat());
        assertEquals(Arrays.asList(16), saved.getRepeatWeeks());
    }

    @Test
    public void customRepeatDaysNeedVip() {
        // repeat, custom days (VIP): the subscribe screen first; after the purchase RepeatPopup returns the days
        ClockAddActivity add = Robolectric.buildActivity(ClockAddActivity.class).setup().get();
        add.binding.repeatSwitch.performClick();
        subScreen(add, ClockRepeatActivity.class, r -> {
            // Without VIP, the first click on custom opens the subscribe screen, and buyVip
            // completes the purchase there; the second click then shows the popup.
            r.binding.llCustom.performClick();
            AlarmTests.buyVip(shadowOf(r).getNextStartedActivity());
            r.binding.llCustom.performClick();
            assertTrue(r.repeatPopup.isShowing());
            r.repeatPopup.repeatWeekSwitch.performClick();
            waitFor(() -> r.repeatPopup.weekList.getChildCount() == 7);
            r.repeatPopup.weekList.getChildAt(1).performClick();
            // Waits for the adapter to settle after the first tap, so the second tap lands on a
            // view bound to the current data.
            waitFor(() -> !r.repeatPopup.weekList.hasPendingAdapterUpdates());
            r.repeatPopup.weekList.getChildAt(0).performClick();
            r.repeatPopup.commitButton.performClick();
            assertEquals(Arrays.asList(1, 3, 4, 5, 6), repeatResult(r));
        });
        assertEquals(Arrays.asList(1, 3, 4, 5, 6), done(add).getRepeatWeeks());
    }

    @Test
    public void snoozeSettingsNeedVip() {
        // snooze settings (VIP): the subscribe screen first; after the purchase the choices come back and are stored
        ClockAddActivity add = Robolectric.buildActivity(ClockAddActivity.class).setup().get();
        add.binding.snoozeLayout.performClick();
        // Same purchase pattern: the first click opens the subscribe screen, and after buyVip the
        // second click opens the snooze screen for a result.
        AlarmTests.buyVip(shadowOf(add).getNextStartedActivity());
        add.binding.snoozeLayout.performClick();
        subScreen(add, SnoozeMainActivity.class, s -> {
            s.binding.ivSnoozeSwitch.performClick();
            s.binding.seekBar.setProgress(5);
            s.binding.llPower.performClick();
            // Leaving by the back image still has to finish with a result; subScreen asserts the
            // screen is finishing.
            s.binding.topView.getStartImage().performClick();
        });
        assertEquals(String.format(add.getString(R.string.clock_add_clock_snooze), "5"), add.binding.snoozeText.getText().toString());
        Alarm saved = done(add);
        assertTrue(saved.isSnooze());
        assertEquals(0, saved.getSnoozeBy());
        // A seek bar progress of 5 is stored as 5 × 60 × 1000 = 300000 ms, so the bar counts
        // minutes.
        assertEquals(5 * 60 * 1000L, saved.getSnoozeDuration());
    }

    @Test
    public void dismissMethodSlideFreeShakeAndMathVip() {
        // dismiss method: slide is free; math and shake open the subscribe screen until VIP is bought
        ClockAddActivity add = Robolectric.buildActivity(ClockAddActivity.class).setup().get();
        add.binding.dismissLayout.performClick();
        subScreen(add, DismissByActivity.class, d -> {
            d.binding.mCheckBox2.performClick();
            // Before VIP, mCheckBox2 leaves the screen open and starts the subscribe screen; the
            // purchase made here still holds for the later dismiss screens in this test.
            assertFalse(d.isFinishing());
            AlarmTests.buyVip(shadowOf(d).getNextStartedActivity());
            d.binding.cbRowThird.performClick();
        });
        assertEquals(add.getString(R.string.clock_dismiss_by_shaking), add.binding.dismissText.getText().toString());
        add.binding.dismissLayout.performClick();
        subScreen(add, DismissByActivity.class, d -> d.binding.mCheckBox.performClick());
        assertEquals(0, add.dismissBy);
        add.binding.dismissLayout.performClick();
        // After the purchase, mCheckBox2 goes through, and its choice is stored as dismissBy 2.
        subScreen(add, DismissByActivity.class, d -> d.binding.mCheckBox2.performClick());
        assertEquals(2, done(add).getDismissBy());
    }
}
