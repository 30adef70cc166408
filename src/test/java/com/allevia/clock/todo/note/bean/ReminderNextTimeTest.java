/*
 * Checks Reminder.getNextTriggerTime for yearly repeats, against midnights built from today's
 * date. Tomorrow's month and day should give tomorrow. Today's should give the same day next year,
 * and repeatType 0 should give -1.
 */
package com.allevia.clock.todo.note.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderNextTimeTest {

    @Test
    public void yearlyNextTime() {
        // rule: a yearly reminder's next time is midnight of its coming month/day; today counts as passed
        Calendar today = Calendar.getInstance();
        // Rebuilds today at 00:00:00, the midnight the reminder is expected to return.
        // Milliseconds are cleared on the next line because this set call leaves them as they
        // were.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar tomorrow = (Calendar) today.clone();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Calendar nextYear = (Calendar) today.clone();
        nextYear.add(Calendar.YEAR, 1);

        assertEquals(tomorrow.getTimeInMillis(), yearly(tomorrow).getNextTriggerTime());
        assertEquals(nextYear.getTimeInMillis(), yearly(today).getNextTriggerTime());
        Reminder fired = yearly(tomorrow);
        // Clearing the repeat type on a reminder that otherwise matches tomorrow shows that -1
        // comes from the type, not the date.
        fired.repeatType = 0;
        assertEquals(-1, fired.getNextTriggerTime());
    }

    /**
     * Only month, day and repeatType 1 are set; the year is left for getNextTriggerTime to choose.
     */
    private static Reminder yearly(Calendar day) {
        Reminder reminder = new Reminder();
        reminder.month = day.get(Calendar.MONTH);
        reminder.dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
        reminder.repeatType = 1;
        return reminder;
    }
}
