/*
 * Runs one tick on the UI thread and calls onTimeout on the RemindTimer's host.
 */
package app.remind;

import app.alarm.feature.dismiss.DismissHost;

public final class TimerTickTask implements Runnable {
    public final RemindTimer.TimerHost owner;

    public TimerTickTask(RemindTimer.TimerHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The host is read when the task runs, not when it was posted, and a host cleared in
        // between means no call.
        DismissHost host = owner.remindTimer.host;
        if (host != null) host.onTimeout();
    }
}
