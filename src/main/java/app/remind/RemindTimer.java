/*
 * Runs a periodic tick for a dismiss screen. The PeriodicTimer calls TimerHost, which posts a
 * TimerTickTask to the host activity's UI thread, and that task calls the host's onTimeout.
 */
package app.remind;

import com.allevia.clock.todo.module.remind.bean.RemindBean;

import java.util.concurrent.TimeUnit;

import app.alarm.feature.dismiss.DismissHost;
import app.timer.PeriodicTimer;

public class RemindTimer {

    public PeriodicTimer timer;
    public RemindBean remindBean;
    public DismissHost host;

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor assigns it to the timer.
     */
    public PeriodicTimer.TickListener timerTask = new TimerHost(this);

    public RemindTimer(DismissHost dismissInterface) {
        host = dismissInterface;
        timer = new PeriodicTimer(1, 1, TimeUnit.SECONDS);
        timer.listener = timerTask;
    }

    // Forwards each tick to the host on its UI thread while its activity is alive.
    public static class TimerHost implements PeriodicTimer.TickListener {
        public final RemindTimer remindTimer;

        TimerHost(RemindTimer remindTimer) {
            this.remindTimer = remindTimer;
        }

        @Override
        public void onTick() {
            DismissHost host = remindTimer.host;
            // Ticks are dropped while there is no host or no activity, or while the activity is
            // finishing.
            if (host != null && host.getActivity() != null && !remindTimer.host.getActivity().isFinishing()) {
                remindTimer.host.getActivity().runOnUiThread(new TimerTickTask(this));
            }
        }
    }
}
