package app.alarm.scheduler;

import com.allevia.clock.todo.alarm.bean.Alarm;

import java.util.List;

import app.alarm.storage.AlarmDataAccess;

/**
 * 说明：重新向系统注册所有已保存的闹钟
 */

public class AlarmRescheduler {

    public void cancelAlarm(Alarm alarm) {
        new AlarmScheduler().cancelAlarm(alarm);
    }

    /**
     * A start time of zero or less means there is nothing to fire, so any pending system alarm is
     * cancelled.
     */
    public void scheduleAlarm(Alarm alarm) {
        long start = alarm.getStartTime();
        if (start > 0) {
            new AlarmScheduler().setAlarm(start, alarm);
        } else {
            cancelAlarm(alarm);
        }
    }

    /**
     * Re-registers every switched-on alarm with the system (BootReceiver calls it after a reboot).
     * Does nothing when storage returns null or empty. The copied lastStartTime stays in memory and
     * is not written back.
     */
    public void rescheduleAll() {
        List<Alarm> list = new AlarmDataAccess().getAllAlarms();
        if (list != null && list.size() > 0) {
            for (Alarm alarm : list) {
                if (alarm.isOpened()) {
                    alarm.setLastStartTime(alarm.getStartTime());
                    scheduleAlarm(alarm);
                }
            }
        }
    }
}
