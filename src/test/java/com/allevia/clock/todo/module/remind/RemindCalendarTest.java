/*
 * Tests of the to-do calendar tab. One test stores to-dos for today and for a day a few days away,
 * then checks the month's markers and the list after each tapped day. The other moves
 * HomeActivity's lastTimeMillis back one day and sends ACTION_TIME_CHANGED, then expects that only
 * today's to-do stays scheduled.
 */
package com.allevia.clock.todo.module.remind;

import static com.allevia.clock.todo.module.remind.RemindTests.*;
import static org.junit.Assert.assertEquals;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.haibin.calendarview.BaseView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;

import app.remind.schedule.ReminderCanceller;

/** To-do calendar (R1) and day change (R9) on HomeActivity's to-do tab. */
@RunWith(RobolectricTestRunner.class)
public class RemindCalendarTest {

    @Before
    public void setUp() throws Exception {
        RemindTests.setUp();
    }

    @After
    public void tearDown() {
        RemindTests.tearDown();
    }

    @Test
    public void marksDaysListsTheChosenDayAndShowsEmptyState() {
        // calendar: markers, the chosen day's list, another day's list, empty state
        int offset = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) > 15 ? -3 : 3;
        store("today", 0, "23:59");
        RemindBean other = store("other", offset, "08:00");
        RemindHomeFragment fragment = openCalendar();
        BaseView month = month(fragment);
        assertEquals(View.VISIBLE, month.getVisibility());
        // Days with a non-zero scheme colour are the marked days, one for each stored to-do.
        assertEquals(2, month.mItems.stream().filter(d -> d.getSchemeColor() != 0).count());
        assertEquals("today", fragment.adapter.beans.get(0).title);
        assertEquals(View.VISIBLE, fragment.binding.monthList.getVisibility());

        tapDay(month, other.day);
        assertEquals(1, fragment.adapter.beans.size());
        assertEquals("other", fragment.adapter.beans.get(0).title);

        tapDay(month, other.day + offset);
        assertEquals(0, fragment.adapter.beans.size());
        // A day with no to-dos hides the month list and shows yearList in its place.
        assertEquals(View.GONE, fragment.binding.monthList.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.yearList.getVisibility());
    }

    @Test
    public void dayChangeCancelsYesterdaysAndSchedulesTodays() {
        // day change: HomeActivity's receiver posts DateTime, the fragment re-arms the to-dos
        RemindBean yesterday = store("yesterday", -1, "23:59");
        store("today", 0, "23:59");
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The alarm uses the same PendingIntent that ReminderCanceller builds, so the day change
        // has a real armed alarm for yesterday to cancel.
        alarms.set(AlarmManager.RTC_WAKEUP, yesterday.timestamp, new ReminderCanceller().createPendingIntent(yesterday));
        openCalendar();
        // Moving the last seen time back a day makes the time-change broadcast look like a new
        // day.
        RemindTests.home.get().lastTimeMillis -= 24 * 3600 * 1000L;
        RemindTests.home.get().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        idle();
        assertEquals(Arrays.asList("content://com.allevia.clock.todo/remind/today"), scheduled());
    }
}
