/*
 * Tests of a to-do's detail screen, its edit through RemindEditAddActivity, and its delete from
 * the detail and from the list row. save runs SaveRemindCommand's background method on the test
 * thread, so the to-do is stored and armed or notified before the calendar opens. openDetail
 * clicks the first row's right panel and takes the started detail screen. confirm accepts the
 * latest CommonMsgDialog and runs 600ms of delayed main-looper work. alarmTime reads the trigger
 * time of the first scheduled alarm whose data holds "/remind/".
 */
package com.allevia.clock.todo.module.remind;

import static com.allevia.clock.todo.module.remind.RemindAddTest.next;
import static com.allevia.clock.todo.module.remind.RemindAddTest.pickTime;
import static com.allevia.clock.todo.module.remind.RemindTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.remind.add.RemindEditAddActivity;
import com.allevia.clock.todo.module.remind.add.RemindShowDetailActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.view.CommonMsgDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.databinding.SwipeItemBinding;
import app.remind.adapter.RemindHomeAdapter;
import app.remind.query.RemindQuery;
import remind.command.SaveRemindCommand;

/** A to-do's detail (R4), edit (R5) and delete (R6). */
@RunWith(RobolectricTestRunner.class)
public class RemindDetailTest {

    @Before
    public void setUp() throws Exception {
        RemindTests.setUp();
    }

    @After
    public void tearDown() {
        RemindTests.tearDown();
    }

    /** Saves a to-do as the editor's Done does (stored, then scheduled or notified). */
    static RemindBean save(RemindBean bean) {
        new SaveRemindCommand().doInBackground(new RemindBean[]{bean});
        return bean;
    }

    static SwipeItemBinding row(RemindHomeFragment fragment, int position) {
        // The cast depends on the month list's holder being a RemindHolder whose binding is a
        // SwipeItemBinding. The holder is null when row position is not laid out.
        return (SwipeItemBinding) ((RemindHomeAdapter.RemindHolder) fragment.binding.monthList.findViewHolderForAdapterPosition(position)).binding;
    }

    static RemindShowDetailActivity openDetail(RemindHomeFragment fragment) {
        row(fragment, 0).rightPanel.performClick();
        return next(fragment.getActivity(), RemindShowDetailActivity.class);
    }

    static void confirm() {
        ((CommonMsgDialog) ShadowDialog.getLatestDialog()).binding.okText.performClick();
        idle();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    static long alarmTime() {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The null check comes before contains. findFirst().get() throws when no to-do alarm is
        // scheduled.
        return shadowOf(alarms).getScheduledAlarms().stream().filter(a -> shadowOf(a.operation).getSavedIntent().getDataString() != null
                && shadowOf(a.operation).getSavedIntent().getDataString().contains("/remind/")).findFirst().get().triggerAtTime;
    }

    @Test
    public void rowOpensTheDetail() {
        // detail: date, times and repeat text; the form and its top bar bind once
        RemindBean bean = remind("Drink", 0, "08:00", "23:59");
        bean.repeatEnabled = 1;
        // 12 is the repeat value that the detail screen is expected to show as the everyday text.
        bean.repeatDays.add(12);
        save(bean);
        RemindShowDetailActivity detail = openDetail(openCalendar());
        assertEquals(bean.year + "/" + bean.month + "/" + bean.day, detail.binding.tvRemindDate.getText().toString());
        // The detail joins the to-do's times with a space in stored order.
        assertEquals("08:00 23:59", detail.binding.tvTime.getText().toString());
        assertEquals(detail.getString(R.string.clock_add_repeat_everyday), detail.binding.tvRepeatTips.getText().toString());
        detail.binding.executePendingBindings();
        // No bindings are still pending after one executePendingBindings, so binding the form does
        // not queue more work.
        assertFalse(detail.binding.hasPendingBindings());
    }

    @Test
    public void editChangesTheStoredTodoAndReArmsIt() {
        // edit: leaving with changes asks first; Done stores the change and re-arms the reminder
        save(remind("Drink", 0, "23:59"));
        RemindShowDetailActivity detail = openDetail(openCalendar());
        detail.binding.layRemindTop.ivEnd1.performClick();
        // The edit button finishes the detail screen as it opens the editor.
        assertTrue(detail.isFinishing());
        RemindEditAddActivity edit = next(detail, RemindEditAddActivity.class);
        pickTime(edit, 23, 58);
        edit.binding.topView.getStartImage().performClick();
        // Leaving with an unsaved time shows a confirm dialog, and Cancel keeps the editor open
        // for the rest of the test.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((CommonMsgDialog) ShadowDialog.getLatestDialog()).binding.cancelText.performClick();
        edit.binding.editTitle.setText("Drink water");
        edit.binding.tvDone.performClick();
        idle();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        RemindBean stored = new RemindQuery().queryReminders().get(0);
        assertEquals("Drink water", stored.title);
        // The new 23:58 is added after the stored 23:59, not sorted in front of it.
        assertEquals(Arrays.asList("23:59", "23:58"), stored.times);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarmTime());
        // The re-armed alarm follows the new earlier time 23:58, not the first time in the list.
        assertEquals(58, at.get(Calendar.MINUTE));
        assertEquals(edit.getString(R.string.remind_toast_edit_success), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void deleteFromTheDetailAndFromTheList() {
        // delete: after confirmation the to-do is gone, its alarm and its notification cancelled
        save(remind("Drink", 0, "23:59"));
        RemindHomeFragment fragment = openCalendar();
        RemindShowDetailActivity detail = openDetail(fragment);
        detail.binding.layRemindTop.ivEnd2.performClick();
        confirm();
        assertNull(new RemindQuery().queryReminders());
        assertEquals(0, scheduled().size());
        assertEquals(detail.getString(R.string.remind_toast_del_success), ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        // A to-do saved with no time posts a notification instead of an alarm, as the count below
        // shows.
        save(remind("Read", 0));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        // loadTask is run again so the list shows the newly saved to-do before its row is clicked.
        fragment.loadTask.execute(new Integer[]{0});
        idle();
        row(fragment, 0).iconView.performClick();
        confirm();
        assertNull(new RemindQuery().queryReminders());
        assertEquals(0, shadowOf(notifications).size());
        // Deleting from the row also removes it from the adapter's list.
        assertEquals(0, fragment.adapter.beans.size());
    }
}
