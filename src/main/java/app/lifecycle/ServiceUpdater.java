/*
 * Decides from the stored alarms whether background work should keep running. One pass over the
 * alarm list sets a flag when any alarm is opened. When the flag is set, every WorkManager job is
 * cancelled and five periodic CoreWorker requests are enqueued in its place. When it is not set,
 * every job is cancelled and CoreService is stopped. Calling it again after alarms change
 * therefore replaces the previous schedule rather than adding to it.
 */
package app.lifecycle;

import android.content.Intent;

import app.alarm.storage.AlarmDataAccess;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.core.service.CoreService;
import com.allevia.clock.todo.core.worker.CoreWorker;

import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

public class ServiceUpdater {

    /**
     * Meant to be called whenever the set of opened alarms may have changed; each call cancels all
     * WorkManager work before doing anything else.
     */
    public void updateServices() {

        // Stays false on a null list, an empty list or a read failure, all of which lead to the
        // stop branch.
        boolean isAlarmActive = false;
        try {
            List<Alarm> alarms = new AlarmDataAccess().getAllAlarms();
            // The loop breaks on the first opened alarm, so only one match is needed.
            if (alarms != null && alarms.size() > 0) {
                for (Alarm alarm : alarms) {
                    if (alarm.isOpened()) {
                        isAlarmActive = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // an unreadable alarm list counts as no active alarm
        }

        // A true flag schedules the workers; a false one takes the else branch, which cancels work
        // and stops the service.
        if (isAlarmActive) {
            WorkManager workManager = WorkManager.getInstance(AlarmClockApplication.getAppContext());
            // cancelAllWork removes every request this app has enqueued, not only the five below,
            // so repeated calls never pile up duplicate CoreWorker schedules.
            workManager.cancelAllWork();

            // 15 minutes is WorkManager's minimum periodic interval; shorter values are raised to
            // it.
            int timeInMinutes = 15;

            // five periodic CoreWorker requests, their first runs staggered three minutes apart
            PeriodicWorkRequest sendHeartbeatInBackgroundRequest =
                    (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(
                            CoreWorker.class,
                            timeInMinutes,
                            TimeUnit.MINUTES)
                            .addTag(PeriodicWorkRequest.class.getName() + "1"))
                            .build();
            // Each request is tagged with the PeriodicWorkRequest class name plus a digit from 1
            // to 5, so each of the five can be looked up by tag.
            WorkManager.getInstance(AlarmClockApplication.getAppContext()).enqueue(sendHeartbeatInBackgroundRequest);

            // With initial delays of 0, 3, 6, 9 and 12 minutes and a 15-minute period, first runs
            // fall near minutes 0, 3, 6, 9, 12 and then near 15, 18, 21 and so on. WorkManager may
            // shift periodic runs, so the three-minute spacing is approximate.
            sendHeartbeatInBackgroundRequest =
                    (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(
                            CoreWorker.class,
                            timeInMinutes,
                            TimeUnit.MINUTES)
                            .addTag(PeriodicWorkRequest.class.getName() + "2"))
                            .setInitialDelay(3L, TimeUnit.MINUTES))
                            .build();
            WorkManager.getInstance(AlarmClockApplication.getAppContext()).enqueue(sendHeartbeatInBackgroundRequest);

            sendHeartbeatInBackgroundRequest =
                    (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(
                            CoreWorker.class,
                            timeInMinutes,
                            TimeUnit.MINUTES)
                            .addTag(PeriodicWorkRequest.class.getName() + "3"))
                            .setInitialDelay(6L, TimeUnit.MINUTES))
                            .build();
            WorkManager.getInstance(AlarmClockApplication.getAppContext()).enqueue(sendHeartbeatInBackgroundRequest);

            sendHeartbeatInBackgroundRequest =
                    (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(
                            CoreWorker.class,
                            timeInMinutes,
                            TimeUnit.MINUTES)
                            .addTag(PeriodicWorkRequest.class.getName() + "4"))
                            .setInitialDelay(9L, TimeUnit.MINUTES))
                            .build();
            WorkManager.getInstance(AlarmClockApplication.getAppContext()).enqueue(sendHeartbeatInBackgroundRequest);

            sendHeartbeatInBackgroundRequest =
                    (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(
                            CoreWorker.class,
                            timeInMinutes,
                            TimeUnit.MINUTES)
                            .addTag(PeriodicWorkRequest.class.getName() + "5"))
                            .setInitialDelay(12L, TimeUnit.MINUTES))
                            .build();
            WorkManager.getInstance(AlarmClockApplication.getAppContext()).enqueue(sendHeartbeatInBackgroundRequest);
        } else {
            // The stop branch cancels all work the same way, so no CoreWorker keeps firing once no
            // alarm is opened.
            WorkManager workManager = WorkManager.getInstance(AlarmClockApplication.getAppContext());
            workManager.cancelAllWork();

            // The Intent only names CoreService; stopService on it has no effect if the service is
            // not running.
            Intent intent = new Intent(AlarmClockApplication.getAppContext(), CoreService.class);
            AlarmClockApplication.getAppContext().stopService(intent);
        }
    }
}
