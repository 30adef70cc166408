/*
 * Inserts two sample alarms, at 7:00 and 5:00, both dated today and repeating Monday through
 * Friday. Each gets the shared settings from applyDefaults and a copy of its start time in
 * lastStartTime, then is stored with AlarmDataAccess.insertAlarm. The insert results are ignored,
 * and nothing is registered with AlarmManager here.
 */
package app.alarm.task;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.alarm.bean.Alarm;

import java.util.ArrayList;
import java.util.Calendar;

import app.alarm.storage.AlarmDataAccess;
import app.home.presenter.adapter.DefaultSoundTable;
import app.task.BackgroundTask;

/**
 * 说明：添加初始化二个演示闹钟
 */

public class DefaultAlarmsTask extends BackgroundTask {

    /**
     * Shared settings for both sample alarms; the sound name is the string of the first title
     * resource in DefaultSoundTable.
     */
    public final void applyDefaults(Alarm alarm) {
        alarm.setRepeat(0);
        alarm.setSound(1);
        alarm.setSoundVolume(75);
        alarm.setVibrate(1);
        alarm.setSoundType(0);
        alarm.setSoundName(AlarmClockApplication.getAppContext().getString(DefaultSoundTable.titleIds[0]));
        alarm.setSnooze(0);
        // 1 * 60 * 1000 ms is 60000 ms, one minute.
        alarm.setSnoozeDuration(1 * 60 * 1000L);
        alarm.setDismissBy(0);
    }

    @Override
    public Object doInBackground(Object[] params) {
        AlarmDataAccess accessor = new AlarmDataAccess();
        Alarm alarm = new Alarm();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is stored as 0.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        alarm.setYear(year);
        alarm.setMonth(month);
        alarm.setDay(day);

        alarm.setHour(7);
        alarm.setMinute(0);
        applyDefaults(alarm);

        ArrayList<Integer> week = new ArrayList<>();
        week.add(Calendar.MONDAY);
        week.add(Calendar.TUESDAY);
        week.add(Calendar.WEDNESDAY);
        week.add(Calendar.THURSDAY);
        week.add(Calendar.FRIDAY);
        alarm.setRepeatWeeks(week);

        alarm.setSnoozeBy(1);
        // Set before insertAlarm because the stored JSON is built from the object at insert time.
        alarm.setLastStartTime(alarm.getStartTime());
        accessor.insertAlarm(alarm);

        Alarm alarm2 = new Alarm();
        alarm2.setYear(year);
        alarm2.setMonth(month);
        alarm2.setDay(day);

        alarm2.setHour(5);
        alarm2.setMinute(0);
        applyDefaults(alarm2);

        ArrayList<Integer> week2 = new ArrayList<>();
        week2.add(Calendar.MONDAY);
        week2.add(Calendar.TUESDAY);
        week2.add(Calendar.WEDNESDAY);
        week2.add(Calendar.THURSDAY);
        week2.add(Calendar.FRIDAY);
        alarm2.setRepeatWeeks(week2);

        alarm2.setSnoozeBy(1);
        alarm2.setLastStartTime(alarm2.getStartTime());
        accessor.insertAlarm(alarm2);
        return true;
    }
}
