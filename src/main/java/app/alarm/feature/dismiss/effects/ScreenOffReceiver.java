/*
 * Registers a runtime receiver on the application context for SCREEN_OFF broadcasts. The first
 * broadcast calls the listener once. The triggered flag then makes later broadcasts no-ops, and
 * registered records that register has run.
 */
package app.alarm.feature.dismiss.effects;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.allevia.clock.todo.AlarmClockApplication;

public class ScreenOffReceiver {

    public boolean registered = false;

    public interface ScreenOffCallback {
        void onScreenOff();
    }


    public ScreenOffCallback listener;
    public boolean triggered;

    public void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        // SCREEN_OFF is delivered only to receivers registered at runtime like this one, not to
        // receivers declared in the manifest.
        AlarmClockApplication.getAppContext().registerReceiver(receiver, intentFilter);
        registered = true;
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stays one-shot until something outside this class clears triggered.
            if (triggered) {
                return;
            }
            triggered = true;
            if (listener != null) {
                listener.onScreenOff();
            }
        }
    };
}
