package app.home.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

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

        // Read "remindme_heartbeat_interval" from Firebase Remote Config
        m.i.c.x.n.m_2 firebaseConfig = controller.remoteConfig.h;
        String key = "remindme_heartbeat_interval";

        // Try the first config cache, then the second one, then fall back to 0
        Long value = m.i.c.x.n.m_2.b(firebaseConfig.c, key);
        long heartbeatInterval;
        if (value != null) {
            // Observers are notified only when the key came from the first cache, not from the
            // fallback.
            m.i.c.x.n.k_2 configValue = m.i.c.x.n.m_2.a(firebaseConfig.c);
            if (configValue != null) {
                synchronized (firebaseConfig.a) {
                    for (BiConsumer observer : firebaseConfig.a) {
                        firebaseConfig.b.execute(() -> observer.accept(key, configValue));
                    }
                }
            }
        } else {
            value = m.i.c.x.n.m_2.b(firebaseConfig.d, key);
            if (value == null) {
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "Long", key));
                // If the key is missing from both sources, 0 is saved, so the later read's default
                // of 60 is not used.
                value = 0L;
            }
        }
        heartbeatInterval = value;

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
    }
}
