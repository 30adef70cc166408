/*
 * Runnable that posts a DismissEvent and stops DismissService, but only while the service reports
 * running. Otherwise it does nothing, so a run that comes after the service has ended has no
 * effect.
 */
package app.alarm.feature.dismiss.task;

import com.allevia.clock.todo.alarm.dismiss.service.DismissService;

import app.event.DismissEvent;
import app.ui.util.AppUtils;

public class DismissTask implements Runnable {
    public final DismissService service;
    public DismissTask(DismissService service) {
        this.service = service;
    }

    @Override
    public void run() {
        boolean running = service.running;
        if (running) {
            AppUtils.postEvent(new DismissEvent());
            // The event is posted before the stop, so listeners hear of the dismiss while the
            // service is still up.
            DismissService.stopDismissService(service);
        }
    }
}
