/*
 * Runnable that acts only while the dismiss service is running. It posts a notification for the
 * service's alarm using the stored text and afterwards dismisses all through
 * RemindDismissService.dismissAll; a stopped service means no effect.
 */
package app.remind.schedule;

import app.TimeConstants;

import com.allevia.clock.todo.module.remind.notification.RemindDismissService;

public final class DismissDelayAction implements Runnable {
    public final RemindDismissService service;
    public final String text;

    public DismissDelayAction(RemindDismissService service, String text) {
        this.service = service;
        this.text = text;
    }

    @Override
    public final void run() {
        RemindDismissService service = this.service;
        String text = this.text;
        boolean running = service.running;
        Integer logLevel = TimeConstants.logLevel;
        if (running) {
            ReminderNotifier.showNotification(service.alarm, text);
            RemindDismissService.dismissAll(service);
        }
    }
}
