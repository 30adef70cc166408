/*
 * Creates one ScreenReceiver per holder and keeps it in a final field.
 */
package app.reminder;

import com.allevia.clock.todo.core.receiver.ScreenReceiver;

public class ScreenReceiverHolder {

    public final ScreenReceiver screenReceiver;

    public ScreenReceiverHolder() {
        screenReceiver = new ScreenReceiver();
    }
}
