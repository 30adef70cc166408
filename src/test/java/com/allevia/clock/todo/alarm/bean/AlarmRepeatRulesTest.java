package com.allevia.clock.todo.alarm.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

/** The next-ring rules every alarm job rests on; dates count from the alarm's own date. */
public class AlarmRepeatRulesTest {
    private static final long DAY = 24 * 3600 * 1000L;

    /** An alarm at 06:30 dated daysAgo before today, repeating by codes (none: one-shot). */
    private static Alarm alarm(int daysAgo, Integer... codes) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, -daysAgo);
        Alarm alarm = new Alarm();
        alarm.setYear(date.get(Calendar.YEAR));
        alarm.setMonth(date.get(Calendar.MONTH));
        alarm.setDay(date.get(Calendar.DAY_OF_MONTH));
        alarm.setHour(6);
        alarm.setMinute(30);
        alarm.setRepeat(codes.length > 0 ? 1 : 0);
        alarm.setRepeatWeeks(new ArrayList<>(Arrays.asList(codes)));
        return alarm;
    }

    /** The next ring: after now, at 06:30, and the first such day meeting the rule. */
    private static Calendar next(Alarm alarm, int maxDays) {
        long start = alarm.getStartTime();
        long now = System.currentTimeMillis();
        assertTrue(start > now && start <= now + maxDays * DAY);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(start);
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        return at;
    }

    private static Calendar dated(Alarm alarm) {
        Calendar date = Calendar.getInstance();
        date.set(alarm.getYear(), alarm.getMonth(), alarm.getDay(), 6, 30, 0);
        return date;
    }

    @Test
    public void oneShotDailyAndUnflaggedWeeksRingWithinADay() {
        // Alarm bean rules: one-shot, daily, and weeks kept while the repeat switch is off
        assertEquals(alarm(0).getStartTime(), next(alarm(0, 12), 1).getTimeInMillis());
        Alarm off = alarm(0, Calendar.SUNDAY);
        off.setRepeat(0);
        assertEquals(alarm(0).getStartTime(), next(off, 1).getTimeInMillis());
    }

    @Test
    public void weeklyMonthlyYearlyKeepTheAlarmsDate() {
        // Alarm bean rules: weekly, monthly, yearly count from the alarm's date
        Alarm weekly = alarm(10, 13);
        assertEquals(dated(weekly).get(Calendar.DAY_OF_WEEK), next(weekly, 7).get(Calendar.DAY_OF_WEEK));
        Alarm monthly = alarm(40, 14);
        assertEquals(dated(monthly).get(Calendar.DAY_OF_MONTH), next(monthly, 62).get(Calendar.DAY_OF_MONTH));
        Alarm yearly = alarm(400, 15);
        Calendar at = next(yearly, 366);
        assertEquals(dated(yearly).get(Calendar.MONTH), at.get(Calendar.MONTH));
        assertEquals(dated(yearly).get(Calendar.DAY_OF_MONTH), at.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void weekdaysAndEveryNDays() {
        // Alarm bean rules: Mon-Fri, chosen weekdays (Calendar.DAY_OF_WEEK), every N days (100 + N)
        int day = next(alarm(0, 16), 3).get(Calendar.DAY_OF_WEEK);
        assertTrue(day != Calendar.SATURDAY && day != Calendar.SUNDAY);
        int chosen = next(alarm(0, Calendar.SUNDAY, Calendar.WEDNESDAY), 7).get(Calendar.DAY_OF_WEEK);
        assertTrue(chosen == Calendar.SUNDAY || chosen == Calendar.WEDNESDAY);
        Alarm everyThird = alarm(1, 103);
        long days = Math.round((next(everyThird, 3).getTimeInMillis() - dated(everyThird).getTimeInMillis()) / (double) DAY);
        assertTrue(days > 0);
        assertEquals(0, days % 3);
    }

    @Test
    public void dueTimesLookBack() {
        // Alarm bean rules: a repeat due 2 minutes ago is still due; a one-shot's due time is the last 06:30
        Calendar due = Calendar.getInstance();
        due.add(Calendar.MINUTE, -2);
        Alarm daily = alarm(0, 12);
        daily.setHour(due.get(Calendar.HOUR_OF_DAY));
        daily.setMinute(due.get(Calendar.MINUTE));
        due.set(Calendar.SECOND, 0);
        due.set(Calendar.MILLISECOND, 0);
        assertEquals(due.getTimeInMillis(), daily.getRepeatStartTimeNew());
        assertEquals(alarm(0).getStartTime() - DAY, alarm(0).getNoRepeatStartTimeNew());
    }
}
