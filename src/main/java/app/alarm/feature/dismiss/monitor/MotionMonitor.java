/*
 * Dismisses an alarm by shaking. The constructor gets the SensorManager, creates a ShakeDetector
 * with this callback, and registers it for the default accelerometer at the fastest rate. It
 * stores the manager and sensor on the detector so the detector's stop can unregister. Each shake
 * decrements counter; when it reaches zero, the detector stops, the DismissActivity goes home and
 * both notifications are cancelled. strategy must be a DismissActivity, because the callback casts
 * it.
 */
package app.alarm.feature.dismiss.monitor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.alarm.dismiss.DismissActivity;

import app.alarm.feature.dismiss.DismissStrategy;
import app.alarm.feature.dismiss.effects.ShakeDetector;
import app.alarm.feature.dismiss.notify.DismissNotifier;
import app.module.clock.alert.notification.NotificationHelper;
import app.ui.util.AppUtils;

public class MotionMonitor {
    public ShakeDetector sensorListener;
    public DismissStrategy strategy;

    /**
     * Shakes still needed to dismiss the alarm
     */
    public int counter = 1;

    public ShakeDetector.ShakeCallback callback = new ShakeDetector.ShakeCallback() {
        @Override
        public void onShake() {
            // Runs on the sensor callback thread, once per detected shake.
            --counter;
            if (counter <= 0) {
                // Stopping first unregisters the listener, so no further shakes arrive after the
                // dismiss.
                sensorListener.stop();
                ((DismissActivity)strategy).finishToHome();
                // A failure while cancelling the notifications is swallowed, so the dismiss still
                // completes.
                try {
                    NotificationHelper.cancelNotification();
                    DismissNotifier.cancelNotification();
                }catch(Exception e){

                }
            }
            // Runs on every shake, including the one that dismisses: vibrate3 gives feedback only
            // when the alarm does not already vibrate.
            Alarm alarm = ((DismissActivity)strategy).presenter.alarm;
            if (alarm != null && !alarm.isVibrate()) {
                AppUtils.vibrate3();
            }
        }
    };

    public MotionMonitor(
            DismissStrategy strategy) {
        this.strategy = strategy;
        SensorManager sensorManager =
                (SensorManager) AlarmClockApplication.getAppContext().getSystemService(Context.SENSOR_SERVICE);
        sensorListener = new ShakeDetector(callback);
        // A newly created detector has no sensor, so this block always runs here.
        if (sensorListener.sensor == null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorListener.sensor = sensor;
            // Without an accelerometer nothing is registered and sensorManager stays null on the
            // detector. No shakes arrive, and stop does nothing.
            if (sensorListener.sensor != null) {
                sensorListener.sensorManager = sensorManager;
                sensorManager.registerListener(sensorListener, sensor,
                        SensorManager.SENSOR_DELAY_FASTEST);
            }
        }
    }
}
