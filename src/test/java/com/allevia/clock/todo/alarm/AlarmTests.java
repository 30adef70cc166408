package com.allevia.clock.todo.alarm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.allevia.clock.todo.alarm.bean.Alarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

import app.alarm.scheduler.AlarmScheduler;
import app.alarm.storage.AlarmDataAccess;
import app.database.DatabaseManager;

/** Shared steps of the alarm tests: a fresh database, a stored alarm, waiting for the app's tasks. */
public final class AlarmTests {

    /** Each test has its own database file: drop the manager bound to the last one. */
    public static void freshDatabase() {
        DatabaseManager.instance = null;
    }

    /** Runs the main looper (background tasks post their results to it) until cond holds. */
    public static void waitFor(BooleanSupplier cond) {
        for (int i = 0; i < 150 && !cond.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("condition not reached", cond.getAsBoolean());
    }

    /** The AlarmManager entries of AlarmReceiver at content://com.allevia.clock.todo/<kind>/... */
    public static List<ScheduledAlarm> scheduled(String kind) {
        AlarmManager manager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(manager).getScheduledAlarms().stream()
                .filter(a -> String.valueOf(shadowOf(a.operation).getSavedIntent().getData())
                        .startsWith("content://com.allevia.clock.todo/" + kind + "/"))
                .collect(Collectors.toList());
    }

    /** A switched-on alarm minutesAhead from now, repeat codes as the repeat screen writes them, stored and scheduled. */
    public static Alarm storedAlarm(int minutesAhead, Integer... repeat) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutesAhead);
        Alarm alarm = new Alarm();
        alarm.setYear(at.get(Calendar.YEAR));
        alarm.setMonth(at.get(Calendar.MONTH));
        alarm.setDay(at.get(Calendar.DAY_OF_MONTH));
        alarm.setHour(at.get(Calendar.HOUR_OF_DAY));
        alarm.setMinute(at.get(Calendar.MINUTE));
        alarm.setName("Wake");
        alarm.setRepeat(repeat.length > 0 ? 1 : 0);
        alarm.setRepeatWeeks(new ArrayList<>(Arrays.asList(repeat)));
        alarm.setSound(1);
        alarm.setSoundVolume(75);
        alarm.setVibrate(1);
        alarm.setOpened(1);
        alarm.setLastStartTime(alarm.getStartTime());
        new AlarmDataAccess().insertAlarm(alarm);
        new AlarmScheduler().setAlarm(alarm.getLastStartTime(), alarm);
        return alarm;
    }
}
