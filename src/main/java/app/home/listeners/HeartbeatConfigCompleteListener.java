package app.home.listeners;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

import app.TimeConstants;
import app.settings.AppSettings;

// Stores the heartbeat interval from Firebase Remote Config once the task succeeds.
public class HeartbeatConfigCompleteListener implements OnCompleteListener<Boolean> {

    public final IntentHandler controller;

    public HeartbeatConfigCompleteListener(IntentHandler controller) {
        this.controller = controller;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // A failed fetch leaves the stored interval unchanged.
        if (!task.isSuccessful()) {
            return;
        }

        AppSettings appSettings = AppSettings.getInstance();

        // Read "remindme_heartbeat_interval" from Firebase Remote Config; a missing key gives 0,
        // so the later read's default of 60 is not used.
        long heartbeatInterval = controller.remoteConfig.getLong("remindme_heartbeat_interval");

        // Save the interval to app settings
        Objects.requireNonNull(appSettings);
        SharedPreferences preferences = AppSettings.preferences;
        // If preferences is not yet set, nothing is saved and no error is raised.
        if (preferences != null) {
            // commit writes synchronously, so the value is persisted before the read below.
            preferences.edit().putLong("HEARTBEAT_INTERVAL", heartbeatInterval).commit();
        }

        // Read the stored interval back
        Objects.requireNonNull(AppSettings.getInstance());
        SharedPreferences storedPreferences = AppSettings.preferences;
        if (storedPreferences != null) {
            storedPreferences.getLong("HEARTBEAT_INTERVAL", 60L);
        }
        Integer secondsPerHour = TimeConstants.SECONDS_PER_HOUR;
    }
}
