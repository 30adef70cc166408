package app.lifecycle;

import android.content.Intent;

import app.alarm.storage.AlarmDataAccess;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.core.service.CoreService;
import com.allevia.clock.todo.core.worker.CoreWorker;

import java.util.List;
import java.util.concurrent.TimeUnit;

import k.d0.s.l_2;

public class ServiceUpdater {

    /**
     * Chooses by whether any alarm is switched on; both branches first run the same task on the
     * manager's executor.
     */
    public void updateServices() {

        // An empty, null or unreadable list leaves this false, which leads to stopping the
        // service.
        boolean isAlarmActive = false;
        try {
            List<Alarm> alarms = new AlarmDataAccess().getAllAlarms();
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

        if (isAlarmActive) {
            l_2 workManager = l_2.b(AlarmClockApplication.getAppContext());
            k.d0.s.t.c workTask = new k.d0.s.t.c(workManager);
            ((k.d0.s.t.r.b) workManager.d).a.execute(workTask);

            // Period shared by all five requests; the three-minute offsets equal this divided by
            // five, so change them together.
            int timeInMinutes = 15;

            // five periodic CoreWorker requests, their first runs staggered three minutes apart
            k.d0.l_2 sendHeartbeatInBackgroundRequest =
                    (k.d0.l_2) ((k.d0.l_2.a) new k.d0.l_2.a(
                            CoreWorker.class,
                            timeInMinutes,
                            TimeUnit.MINUTES)
                            .a(k.d0.l_2.class.getName() + "1"))
                            .b();
            // First request has no initial delay and is labelled with the class name plus 1.
            l_2.b(AlarmClockApplication.getAppContext()).a(sendHeartbeatInBackgroundRequest);

            // First runs land at 0, 3, 6, 9 and 12 minutes, and each repeats every 15, so together
            // CoreWorker runs about every 3 minutes.
            sendHeartbeatInBackgroundRequest =
                    (k.d0.l_2) ((k.d0.l_2.a) ((k.d0.l_2.a) new k.d0.l_2.a(
                            CoreWorker.class,
                            timeInMinutes,
                            TimeUnit.MINUTES)
                            .a(k.d0.l_2.class.getName() + "2"))
                            .e(3L, TimeUnit.MINUTES))
                            .b();
            l_2.b(AlarmClockApplication.getAppContext()).a(sendHeartbeatInBackgroundRequest);

            sendHeartbeatInBackgroundRequest =
                    (k.d0.l_2) ((k.d0.l_2.a) ((k.d0.l_2.a) new k.d0.l_2.a(
                            CoreWorker.class,
                            timeInMinutes,
                            TimeUnit.MINUTES)
                            .a(k.d0.l_2.class.getName() + "3"))
                            .e(6L, TimeUnit.MINUTES))
                            .b();
            l_2.b(AlarmClockApplication.getAppContext()).a(sendHeartbeatInBackgroundRequest);

            sendHeartbeatInBackgroundRequest =
                    (k.d0.l_2) ((k.d0.l_2.a) ((k.d0.l_2.a) new k.d0.l_2.a(
                            CoreWorker.class,
                            timeInMinutes,
                            TimeUnit.MINUTES)
                            .a(k.d0.l_2.class.getName() + "4"))
                            .e(9L, TimeUnit.MINUTES))
                            .b();
            l_2.b(AlarmClockApplication.getAppContext()).a(sendHeartbeatInBackgroundRequest);

            sendHeartbeatInBackgroundRequest =
                    (k.d0.l_2) ((k.d0.l_2.a) ((k.d0.l_2.a) new k.d0.l_2.a(
                            CoreWorker.class,
                            timeInMinutes,
                            TimeUnit.MINUTES)
                            .a(k.d0.l_2.class.getName() + "5"))
                            .e(12L, TimeUnit.MINUTES))
                            .b();
            l_2.b(AlarmClockApplication.getAppContext()).a(sendHeartbeatInBackgroundRequest);
        } else {
            // Same task as in the active branch, run before the service is stopped.
            l_2 workManager = l_2.b(AlarmClockApplication.getAppContext());
            k.d0.s.t.c workTask = new k.d0.s.t.c(workManager);
            ((k.d0.s.t.r.b) workManager.d).a.execute(workTask);

            Intent intent = new Intent(AlarmClockApplication.getAppContext(), CoreService.class);
            AlarmClockApplication.getAppContext().stopService(intent);
        }
    }
}
