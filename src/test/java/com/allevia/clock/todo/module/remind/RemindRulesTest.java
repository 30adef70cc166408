/*
 * Checks two rules against the app's own code: which stored to-dos RemindQuery returns for a
 * calendar day, and what ReminderScheduler does with a to-do, whether an alarm, a notification or
 * nothing. Each test runs between RemindTests.setUp and tearDown, so it starts with an empty
 * database and no alarms or notifications. The date test stores every to-do on one Monday through
 * the content provider and reads whole days back as sorted, comma-joined titles. The scheduling
 * test builds beans relative to today and reads Robolectric's alarm and notification shadows.
 */
package com.allevia.clock.todo.module.remind;

import static com.allevia.clock.todo.module.remind.RemindTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;

import com.allevia.clock.todo.database.entity.RemindEntityDao;
import com.allevia.clock.todo.module.remind.bean.RemindBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.stream.Collectors;

import app.provider.ProviderUris;
import app.remind.query.RemindQuery;
import app.remind.schedule.ReminderScheduler;
import app.ui.util.AppUtils;

/** The rules the to-do jobs rest on: which to-dos fall on a day, and when a to-do is armed. */
@RunWith(RobolectricTestRunner.class)
public class RemindRulesTest {

    @Before
    public void setUp() throws Exception {
        RemindTests.setUp();
    }

    @After
    public void tearDown() {
        RemindTests.tearDown();
    }

    /** A to-do due on 2024-01-01 (a Monday) with the given repeat, stored through the provider. */
    static void storeOn20240101(String title, Integer... repeat) {
        // remind() dates the bean relative to today, and the fixed date below overwrites that, so
        // the results don't depend on when the test runs.
        RemindBean bean = remind(title, 0);
        bean.year = 2024;
        bean.month = 1;
        bean.day = 1;
        // With no codes the to-do is a one-off; with any codes, repeating is turned on and every
        // given code is kept.
        bean.repeatEnabled = repeat.length > 0 ? 1 : 0;
        bean.repeatDays.addAll(Arrays.asList(repeat));
        ContentValues values = new ContentValues();
        // The title serves as both the row id and the title.
        values.put(RemindEntityDao.Properties.Id.columnName, title);
        values.put(RemindEntityDao.Properties.Remind.columnName, bean.toJson());
        RuntimeEnvironment.getApplication().getContentResolver().insert(ProviderUris.remindInsertUri, values);
    }

    static String on(int year, int month, int day) {
        // Sorting makes the string independent of the order the query returns; a day with no to-do
        // gives the empty string.
        return new RemindQuery().getRemindersOnDate(year, month, day).stream().map(b -> b.title).sorted().collect(Collectors.joining(","));
    }

    @Test
    public void todosFallOnTheirDateAndTheirRepeats() {
        // rule: which to-dos fall on a day (one-off, every N days/weeks/months, presets, weekdays)
        storeOn20240101("once");
        storeOn20240101("every2days", 102);
        storeOn20240101("every3weeks", 203);
        storeOn20240101("every2months", 302);
        storeOn20240101("weekly", 13);
        storeOn20240101("monthly", 14);
        storeOn20240101("yearly", 15);
        storeOn20240101("monToFri", 16);
        storeOn20240101("weekend", 1, 7);
        // 31 December 2023 is a Sunday, yet even the weekend to-do is absent, so no repeat reaches
        // back before its due date.
        assertEquals("", on(2023, 12, 31));
        // On its due date every to-do falls, whatever its repeat.
        assertEquals("every2days,every2months,every3weeks,monToFri,monthly,once,weekend,weekly,yearly", on(2024, 1, 1));
        assertEquals("monToFri", on(2024, 1, 2));
        // 3 January is two days on, a Wednesday.
        assertEquals("every2days,monToFri", on(2024, 1, 3));
        assertEquals("weekend", on(2024, 1, 6));
        // 15 January is 14 days on and a Monday: even for every2days and a whole number of weeks
        // for weekly, but 14 is not a multiple of 21.
        assertEquals("every2days,monToFri,weekly", on(2024, 1, 15));
        // 22 January is 21 days on: three weeks for every3weeks and weekly, and odd, so every2days
        // drops out.
        assertEquals("every3weeks,monToFri,weekly", on(2024, 1, 22));
        // 1 February is 31 days on (odd) and a Thursday, and only one month on, so every2months
        // waits for March.
        assertEquals("monToFri,monthly", on(2024, 2, 1));
        // 2024 is a leap year, so 1 March is 31 + 29 = 60 days on, which is even, and two months
        // on.
        assertEquals("every2days,every2months,monToFri,monthly", on(2024, 3, 1));
        // 1 January 2025 is 366 days on (even) and a Wednesday, twelve months on, so yearly joins
        // both monthly repeats and every2days.
        assertEquals("every2days,every2months,monToFri,monthly,yearly", on(2025, 1, 1));
    }

    @Test
    public void everyNDaysAndWeeksCountWholeDaysAcrossDaylightSaving() {
        // rule: clocks going forward between the due date and the day (10 March 2024 in New York) lose no day
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // 9 to 11 March is two calendar days but only 47 hours, because an hour is skipped on
            // the 10th; counting elapsed milliseconds in 24-hour units would give one day.
            assertTrue(AppUtils.matchesRepeatRule(2024, 3, 11, 2024, 3, 9, Arrays.asList(102)));
            // Likewise 9 to 16 March is seven calendar days but only 167 hours.
            assertTrue(AppUtils.matchesRepeatRule(2024, 3, 16, 2024, 3, 9, Arrays.asList(201)));
        } finally {
            // Restored in finally so the zone never leaks into later tests, even when an assertion
            // fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void armedAtTheNextTimeTodayOrNotified() {
        // rule: a to-do due today is armed at its next time; none left, not due today: nothing; no time: its notification
        RemindBean later = remind("later", 0, "00:00", "23:59");
        // Due yesterday, so only its repeat brings it to today; the every2days copy is one day
        // past its date and gets no alarm.
        RemindBean daily = remind("daily", -1, "23:59");
        daily.repeatDays.add(12);
        RemindBean every2days = remind("every2days", -1, "23:59");
        every2days.repeatDays.add(102);
        ReminderScheduler scheduler = new ReminderScheduler();
        // past's only time, 00:00, has already gone; tomorrow is not due today; untimed has no
        // times and becomes a notification.
        for (RemindBean bean : new RemindBean[]{later, daily, every2days, remind("past", 0, "00:00"), remind("tomorrow", 1, "23:59"), remind("untimed", 0)}) {
            scheduler.scheduleRemind(bean);
        }
        // Only later and daily get alarms, in that order, so alarm 0 below belongs to later.
        assertEquals(Arrays.asList("content://com.allevia.clock.todo/remind/later", "content://com.allevia.clock.todo/remind/daily"), scheduled());
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        Calendar at = Calendar.getInstance();
        // later's times are 00:00 and 23:59; with 00:00 gone, its alarm is set for 23:59 today.
        at.setTimeInMillis(shadowOf(alarms).getScheduledAlarms().get(0).triggerAtTime);
        assertEquals(23, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(59, at.get(Calendar.MINUTE));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("untimed", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.title"));
        // Exactly one notification, the untimed to-do's.
        assertEquals(1, shadowOf(notifications).size());
    }
}
