/*
 * Robolectric tests for adding a to-do: the whole path from the calendar tab through
 * RemindSelectActivity into RemindEditAddActivity down to the stored RemindBean, repeat choice
 * through RemindRepeatActivity, a preset's content and the editor's validation toasts. Setup,
 * teardown and the view helpers come from RemindTests. next() takes the intent an activity has
 * just started, checks its target class and builds that screen. It keeps the intent in opened, so
 * a test can later hand the child's result back with receiveResult. buyVip, editor, pickTime and
 * clickRow are also used by the other to-do tests.
 */
package com.allevia.clock.todo.module.remind;

import static com.allevia.clock.todo.module.remind.RemindTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.view.wheel.WheelView;
import com.allevia.clock.todo.module.clock.sound.SoundHomeActivity;
import com.allevia.clock.todo.module.remind.add.RemindEditAddActivity;
import com.allevia.clock.todo.module.remind.add.RemindSelectActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.module.subscribe.SubscribeActivity;
import com.allevia.clock.todo.module.weather.remind.WeatherRemindActivity;
import com.haibin.calendarview.BaseView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.billing.LocalBillingClient;
import app.remind.query.RemindQuery;

/** Adding a to-do (R2) and its repeat (R3). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class RemindAddTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from the shared state that RemindTests.setUp prepares, and tearDown
        // below clears it.
        RemindTests.setUp();
    }

    @After
    public void tearDown() {
        RemindTests.tearDown();
    }

    /** The intent of the screen next() opened last. */
    static Intent opened;

    /** Opens the screen an activity has just started. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the oldest start that has not been read yet, so any start
        // that is left unread would be returned here in place of the expected screen.
        Intent intent = opened = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // idle lets the new screen's posted work run before the test touches its views.
        idle();
        return screen;
    }

    /** The subscription screen the app opened: Continue, and the billing stand-in reports the purchase. */
    static void buyVip(Activity from) throws Exception {
        // Continue is clicked on the subscription screen, then the purchase of that product id is
        // reported. idle delivers it so the opener sees the subscription.
        next(from, SubscribeActivity.class).findViewById(R.id.lay_continue).performClick();
        LocalBillingClient.reportPurchase("annually_subs_freetrial_20220125");
        idle();
    }

    /** The editor of a new to-do of the given type for today, as RemindEditAddActivity.start opens it. */
    static RemindEditAddActivity editor(int type) {
        // A to-do for today (day offset 0) supplies only the year, month and day extras here.
        RemindBean today = remind("", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemindEditAddActivity.class).putExtra("REMIND_TYPE", type)
                .putExtra("REMIND_YEAR", today.year).putExtra("REMIND_MONTH", today.month).putExtra("REMIND_DAY", today.day);
        return Robolectric.buildActivity(RemindEditAddActivity.class, intent).setup().get();
    }

    /** The time popup's "+": a time from the wheels, then Done twice. */
    static void pickTime(RemindEditAddActivity edit, int hour, int minute) {
        edit.binding.llTime.performClick();
        idle();
        // "+" adds a time row whose wheels are set next. The "23:59" check after pickTime(23, 59)
        // shows that a wheel index equals the hour or minute it selects.
        clickText("+");
        ((WheelView) popup().findViewById(R.id.hour_picker_view)).setSelectedIndex(hour);
        ((WheelView) popup().findViewById(R.id.minute_picker_view)).setSelectedIndex(minute);
        // The first Done closes the wheel and the second closes the time popup, with idle between
        // them so the second Done is found.
        popup().findViewById(R.id.tv_done).performClick();
        idle();
        popup().findViewById(R.id.tv_done).performClick();
    }

    static void clickRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which is
        // why the class uses a 2000dp-tall screen so that rows up to position 10 are on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void addStoresSchedulesAndMarksTheTodo() throws Exception {
        // add: type, date, time, ringtone, ring time, notification type, colour; Done stores and schedules
        int offset = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) > 15 ? -1 : 1;
        RemindHomeFragment fragment = openCalendar();
        tapDay(month(fragment), fragment.day + offset);
        fragment.binding.todayButton.performClick();
        RemindSelectActivity select = next(fragment.getActivity(), RemindSelectActivity.class);
        // The select screen gets today's day, so todayButton moved the selection back from the
        // tapped day.
        assertEquals(fragment.day, select.getIntent().getIntExtra("REMIND_DAY", 0));
        clickRow(select.binding.mRecyclerView, 2);
        // Row 2 opens the weather screen. next consumes that start so the editor's start is the
        // one read later.
        next(select, WeatherRemindActivity.class);
        // Row 10 both finishes the select screen and opens the editor.
        clickRow(select.binding.mRecyclerView, 10);
        assertTrue(select.isFinishing());
        RemindEditAddActivity edit = next(select, RemindEditAddActivity.class);

        edit.binding.editCustomTitle.setText("Call mum");
        clickRow(edit.binding.rvCustomColor, 2);
        edit.binding.llRemindDate.performClick();
        idle();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Child 1 of the popup's calendarView is the month view whose days tapDay can reach.
        tapDay((BaseView) ((ViewGroup) popup().findViewById(R.id.calendarView)).getChildAt(1), today);
        popup().findViewById(R.id.tv_done).performClick();
        pickTime(edit, 23, 59);
        assertEquals("23:59", edit.binding.tvTime.getText().toString());

        edit.binding.ivRingtoneSwitch.performClick();
        SoundHomeActivity sound = next(edit, SoundHomeActivity.class);
        clickRow(sound.fragments.get(1).getView().findViewById(R.id.mRecyclerView), 1);
        // opened still holds the sound screen's intent, so its result goes back to the editor as
        // that request's answer.
        shadowOf(edit).receiveResult(opened, Activity.RESULT_OK, shadowOf(sound).getResultIntent());
        edit.binding.llRingTime.performClick();
        idle();
        clickText("5s");
        edit.binding.layNotificationType.performClick();
        idle();
        // Full-screen popup is chosen before any subscription, which opens the subscription screen
        // that buyVip consumes.
        clickText(edit.getString(R.string.full_screen_popup));
        buyVip(edit);
        ShadowSettings.setCanDrawOverlays(true);
        edit.binding.layNotificationType.performClick();
        idle();
        // With the subscription bought and overlay drawing allowed, the same choice is made again
        // and is stored as popupType 1.
        clickText(edit.getString(R.string.full_screen_popup));

        edit.binding.tvDone.performClick();
        idle();
        List<RemindBean> stored = new RemindQuery().queryReminders();
        assertEquals(1, stored.size());
        RemindBean todo = stored.get(0);
        assertEquals("Call mum", todo.title);
        assertEquals(today, todo.day);
        assertEquals(2, todo.colorIndex);
        assertEquals(5, todo.duration);
        assertEquals(1, todo.popupType);
        assertEquals(1, todo.ringtoneOn);
        assertEquals("content://com.allevia.clock.todo/remind/" + todo.remindKey, scheduled().get(0));
        // The success toast and the finish are checked after the main looper has run 600ms of
        // delayed work.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(edit.getString(R.string.remind_toast_add_success), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // remindsByDate keys join year, month and day with dashes, for example "2024-5-9".
        assertTrue(fragment.remindsByDate.containsKey(todo.year + "-" + todo.month + "-" + today));
    }

    @Test
    public void repeatIsReturnedAndTheCustomRowNeedsVip() throws Exception {
        // repeat: a preset comes back to the editor; the custom row opens the subscription, after it the popup
        RemindEditAddActivity edit = editor(101);
        edit.binding.ivRepeatSwitch.performClick();
        RemindRepeatActivity repeat = next(edit, RemindRepeatActivity.class);
        repeat.binding.cbRepeatEveryday.performClick();
        assertTrue(repeat.isFinishing());
        shadowOf(edit).receiveResult(opened, Activity.RESULT_OK, shadowOf(repeat).getResultIntent());
        // The everyday preset comes back as repeatDays [12].
        assertEquals(Arrays.asList(12), edit.remind.repeatDays);
        assertEquals(edit.getString(R.string.clock_add_repeat_everyday), edit.binding.tvRepeatTips.getText().toString());

        edit.binding.tvRepeatTips.performClick();
        repeat = next(edit, RemindRepeatActivity.class);
        // asked keeps the repeat request's intent, because buyVip's next() replaces opened with
        // the subscription's intent.
        Intent asked = opened;
        repeat.binding.llCustom.performClick();
        // peekNextStartedActivity leaves the start in place, so buyVip can still read the
        // subscription screen.
        assertEquals("TaskCustomRepeat", shadowOf(repeat).peekNextStartedActivity().getStringExtra("FROM"));
        buyVip(repeat);
        repeat.binding.llCustom.performClick();
        idle();
        ((WheelView) popup().findViewById(R.id.wv_day)).setSelectedIndex(2);
        popup().findViewById(R.id.iv_frequency).performClick();
        popup().findViewById(R.id.tv_commit).performClick();
        assertTrue(repeat.isFinishing());
        shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, shadowOf(repeat).getResultIntent());
        assertEquals(Arrays.asList(103), edit.remind.repeatDays);
        assertEquals("Every 3 days", edit.binding.tvRepeatTips.getText().toString());
    }

    @Test
    public void presetKeepsItsOwnContent() {
        // add, preset type: the stored content is none of the editor layout's labels
        RemindEditAddActivity edit = editor(101);
        pickTime(edit, 23, 59);
        edit.binding.layNotificationType.performClick();
        idle();
        // The notification popup type is chosen without a subscription, and Done below stores the
        // to-do.
        clickText(edit.getString(R.string.notification_popup));
        edit.binding.tvDone.performClick();
        idle();
        // The preset's stored content stays empty even though no title or content was typed.
        assertEquals("", new RemindQuery().queryReminders().get(0).content);
    }

    @Test
    public void emptyOrInvalidInputShowsToasts() {
        // add, invalid input: no time, no title, no notification type, a title over 25 characters
        RemindEditAddActivity edit = editor(108);
        // Each Done fills in one more field than the last, so the toasts show the order of the
        // checks: time, then title, then notification type.
        edit.binding.tvDone.performClick();
        assertEquals(edit.getString(R.string.remind_no_time_click_info), ShadowToast.getTextOfLatestToast());
        pickTime(edit, 23, 59);
        edit.binding.tvDone.performClick();
        assertEquals(edit.getString(R.string.remind_no_title_info), ShadowToast.getTextOfLatestToast());
        edit.binding.editCustomTitle.setText("Call mum");
        edit.binding.tvDone.performClick();
        assertEquals(edit.getString(R.string.remind_no_notification), ShadowToast.getTextOfLatestToast());
        // The 28-character text is cut to 25 while typing, and the max-input toast appears without
        // pressing Done.
        edit.binding.editCustomTitle.setText("A title that is far too long");
        assertEquals(edit.getString(R.string.remind_edit_max_input), ShadowToast.getTextOfLatestToast());
        assertEquals(25, edit.binding.editCustomTitle.length());
        // No invalid attempt stored anything, and queryReminders returns null when nothing is
        // stored.
        assertEquals(null, new RemindQuery().queryReminders());
    }
}
