/*
 * Checks that BOOT_COMPLETED re-arms only switched-on alarms. One daily alarm is stored on and one
 * one-shot is stored and then switched off; both AlarmManager entries are cancelled to match a
 * reboot. After the broadcast, exactly one "alarm" entry must exist, timed at the on alarm's next
 * ring and carrying its id in the data URI.
 */
package com.allevia.clock.todo.alarm.receiver;

import static com.allevia.clock.todo.alarm.AlarmTests.scheduled;
import static com.allevia.clock.todo.alarm.AlarmTests.storedAlarm;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.allevia.clock.todo.alarm.AlarmTests;
import com.allevia.clock.todo.alarm.bean.Alarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.alarm.scheduler.AlarmScheduler;
import app.alarm.storage.AlarmDataAccess;

@RunWith(RobolectricTestRunner.class)
public class AlarmRebootTest {

    @Test
    public void bootCompletedArmsTheAlarmsThatAreOn() {
        // reboot: BOOT_COMPLETED schedules every alarm that is on again, and only those
        AlarmTests.freshDatabase();
        Alarm on = storedAlarm(30, 12);
        Alarm off = storedAlarm(40);
        // storedAlarm scheduled this alarm while on; the second insertAlarm stores it as off.
        off.setOpened(0);
        new AlarmDataAccess().insertAlarm(off);
        for (Alarm a : new Alarm[]{on, off}) {
            new AlarmScheduler().cancelAlarm(a); // the reboot empties AlarmManager
        }

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The boot receiver runs on the main looper, so idling it delivers the broadcast before
        // the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(1, scheduled("alarm").size());
        // getStartTime is the Alarm bean's next ring after now, here 30 minutes ahead.
        assertEquals(on.getStartTime(), scheduled("alarm").get(0).triggerAtTime);
        assertEquals("content://com.allevia.clock.todo/alarm/" + on.getId(),
                String.valueOf(shadowOf(scheduled("alarm").get(0).operation).getSavedIntent().getData()));
    }
}
