/*
 * Calls a listener's onTick once per second on a scheduled thread pool. start replaces any running
 * schedule, and stop shuts the pool down.
 */
package app.timer;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PeriodicTimer {

    /**
     * Null before start and after stop; a new pool is created on each start.
     */
    public ScheduledThreadPoolExecutor executor;
    /**
     * Read on every tick, so it can be set, swapped or cleared while the timer runs.
     */
    public TickListener listener;


    public interface TickListener {
        void onTick();
    }


    // The arguments are ignored: ticks always start after one second and repeat every second.
    public PeriodicTimer(final long timeToWaitBeforeFirstExecution,
                         final long millisecondsBetweenExecutions, TimeUnit timeUnit) {
    }

    public void start() {
        // Shuts down any earlier pool first, so calling start twice never leaves two pools
        // ticking.
        stop();
        executor = new ScheduledThreadPoolExecutor(5);
        // Fixed rate: ticks target one-second marks, and late ticks are run soon after rather than
        // shifting the schedule.
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Local copy so the null check and the call use the same listener.
                TickListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onTick();
                }
            }
        }, 1, 1, TimeUnit.SECONDS);
    }


    public void stop() {
        if (executor != null) {
            // shutdown stops further periodic runs but lets a tick already running finish.
            executor.shutdown();
            executor = null;
        }
    }
}
