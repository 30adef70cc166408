/*
 * Starts a wheel fling: each fling cancels the wheel's current future and schedules a
 * FlingRunnable, built from the vertical velocity, on this listener's own executor. The returned
 * future is stored on the wheel so a later fling can cancel it.
 */
package app.wheel.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.allevia.clock.todo.alarm.view.wheel.WheelView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;
    /**
     * One thread per listener, so fling steps never run in parallel with each other.
     */
    private final ScheduledExecutorService flingExecutor = Executors.newSingleThreadScheduledExecutor();

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Stops the previous fling first, so two flings never move the wheel at once.
        wheelView.cancelFuture();
        // Only velocityY is used; horizontal speed is ignored.
        WheelView.FlingRunnable newFlingRunnable = new WheelView.FlingRunnable(wheelView, velocityY);
        // Runs immediately, then every 5 ms, on this listener's single-thread executor.
        wheelView.future = flingExecutor
                .scheduleWithFixedDelay(newFlingRunnable, 0, 5, TimeUnit.MILLISECONDS);
        // Returning true marks the fling as consumed.
        return true;
    }
}
