/*
 * Sends a heartbeat ping with a messaging token and a 0 or 1 flag for whether any alarm is opened.
 * The token is written from outside, for example by TokenFetchTask, and sendPing does nothing
 * until it is set. lastPingTime throttles calls, so callers can invoke sendPing freely.
 */
package app.reminder;

import android.text.TextUtils;

import app.alarm.storage.AlarmDataAccess;

import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.core.model.HeartbeatModel;

import java.util.List;
import java.util.Timer;

public class HeartbeatController {

    /**
     * Optional timer that stop cancels and clears; null means nothing is scheduled.
     */
    public Timer timer;
    /**
     * Null or empty blocks every ping.
     */
    public String token;

    /**
     * Starts at 0, so the first ping with a token is never throttled.
     */
    public long lastPingTime = 0L;

    // Pings at most once every two seconds, reporting 1 if any alarm is switched on, else 0.
    public final void sendPing() {
        // Example: last ping at 10000 ms; a call at 11500 gives 1500, not above 2000, so it is
        // skipped; a call at 12001 sends.
        if (!TextUtils.isEmpty(this.token) && System.currentTimeMillis() - this.lastPingTime > 2000) {
            HeartbeatModel model = new HeartbeatModel();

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

            model.ping(this.token, isAlarmActive ? 1 : 0);
            // Stamped after the ping call, so a ping call that throws leaves the old time in place
            // and the next call is not throttled.
            this.lastPingTime = System.currentTimeMillis();
        }
    }

    /**
     * Cancels the timer first so no scheduled run follows, then sends one last ping, which the
     * two-second throttle can still skip.
     */
    public void stop() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        sendPing();
    }
}
