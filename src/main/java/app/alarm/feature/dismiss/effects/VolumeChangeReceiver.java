/*
 * Registers a runtime receiver on the application context for
 * "android.media.VOLUME_CHANGED_ACTION". The first broadcast calls the listener once, and
 * triggered turns later broadcasts into no-ops. registered records that register has run.
 */
package app.alarm.feature.dismiss.effects;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.allevia.clock.todo.AlarmClockApplication;

public class VolumeChangeReceiver {


    public VolumeChangeReceiver() { }

    public interface VolumeChangeCallback {
        void onVolumeChanged();
    }


    public VolumeChangeCallback listener;
    public boolean registered = false;
    public boolean triggered;

    public void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction ("android.media.VOLUME_CHANGED_ACTION");
        AlarmClockApplication.getAppContext().registerReceiver(receiver , intentFilter);
        registered = true;
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stays one-shot until something outside this class clears triggered. A single volume
            // key press can send several broadcasts, and only the first counts.
            if (triggered) {
                return;
            }
            triggered = true;
            if (listener != null) {
                listener.onVolumeChanged();
            }
        }
    };

}
