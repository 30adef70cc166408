/*
 * Fetches the system Vibrator once, at construction, and cancels any ongoing vibration on request.
 * If the service lookup returned null, cancel does nothing.
 */
package app.alarm.feature.dismiss.effects;

import android.content.Context;
import android.os.Vibrator;

import com.allevia.clock.todo.AlarmClockApplication;

public class VibrationController {
    public Vibrator vibrator;

    public VibrationController() {
        vibrator = (Vibrator)AlarmClockApplication.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void cancel() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

}
