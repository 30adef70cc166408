/*
 * Ties a PeriodicTimer to a DismissHost. The timer is created with the values 1, 1 and
 * TimeUnit.SECONDS, and its tick listener is set to timeoutCallback. Each tick checks that the
 * host's activity is still alive, then posts host.onTimeout onto that activity's UI thread. The
 * timer and host are public fields shared with callers.
 */
package app.alarm.feature.dismiss.monitor;

import com.allevia.clock.todo.alarm.bean.Alarm;

import java.util.concurrent.TimeUnit;

import app.alarm.feature.dismiss.DismissHost;
import app.timer.PeriodicTimer;

public class DismissTimer  {

    public DismissHost host;

    public Alarm alarm;

    public PeriodicTimer timer;

    /**
     * Called on every tick; forwards the timeout to the host on the UI thread.
     */
    public PeriodicTimer.TickListener timeoutCallback = new PeriodicTimer.TickListener() {
        @Override
        public void onTick() {
            // Skips the tick when there is no host or activity, or when the activity is finishing,
            // so no UI work is posted to a closing screen.
            if (host == null || host.getActivity() == null
                    || host.getActivity().isFinishing()) {
                return;
            }

            host.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The host is checked again because the public field can be cleared between
                    // posting and running.
                    if (host != null) {
                        host.onTimeout();
                    }
                }
            });
        }
    };

    public DismissTimer(DismissHost host) {

        this.host = host;
        // The timeoutCallback field initializer has already run here, so the listener assigned
        // below is not null.
        timer = new PeriodicTimer(1L, 1L, TimeUnit.SECONDS);
        timer.listener = timeoutCallback;

    }

}
