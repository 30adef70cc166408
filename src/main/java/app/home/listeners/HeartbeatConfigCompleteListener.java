/*
 * Completion callback for a Boolean Task that ignores failures and saves the
 * "remindme_heartbeat_interval" value into shared preferences. It reads a long from the activated
 * config cache first. If that cache has no value, it uses the defaults cache, and 0 if neither has
 * one. When the activated cache has the value, the activated configs are also sent to every
 * registered listener on the handler's executor.
 */
package app.home.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.Objects;

import app.settings.AppSettings;

// Stores the heartbeat interval from Firebase Remote Config once the task succeeds.
public class HeartbeatConfigCompleteListener implements OnCompleteListener<Boolean> {

    /**
     * Supplies remoteConfig, whose handler holds the caches, listeners and executor used below.
     */
    public final IntentHandler controller;

    public HeartbeatConfigCompleteListener(IntentHandler controller) {
        this.controller = controller;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // On a failed task nothing is read or written, so any stored interval stays as it was.
        if (!task.isSuccessful()) {
            return;
        }

        AppSettings appSettings = AppSettings.getInstance();

        // Read "remindme_heartbeat_interval" from Firebase Remote Config
        ConfigGetParameterHandler firebaseConfig = controller.remoteConfig.getHandler;
        String key = "remindme_heartbeat_interval";

        // Try the first config cache, then the second one, then fall back to 0
        Long value = ConfigGetParameterHandler.getLongFromCache(firebaseConfig.activatedConfigsCache, key);
        long heartbeatInterval;
        // A value from the activated cache also notifies listeners. A value from the defaults
        // cache does not.
        if (value != null) {
            ConfigContainer configValue = ConfigGetParameterHandler.getConfigsFromCache(firebaseConfig.activatedConfigsCache);
            if (configValue != null) {
                // Holding the listeners' lock while iterating keeps other threads from changing
                // the set during the loop.
                synchronized (firebaseConfig.listeners) {
                    for (BiConsumer observer : firebaseConfig.listeners) {
                        // Each listener gets the key and the activated container on the executor,
                        // not on this thread.
                        firebaseConfig.executor.execute(() -> observer.accept(key, configValue));
                    }
                }
            }
        } else {
            // Example: no activated value but a default of 30 stores 30. If both caches lack the
            // key, a warning is logged and 0 is stored.
            value = ConfigGetParameterHandler.getLongFromCache(firebaseConfig.defaultConfigsCache, key);
            if (value == null) {
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "Long", key));
                value = 0L;
            }
        }
        // Unboxing is safe here because every branch above leaves value non-null.
        heartbeatInterval = value;

        // Save the interval to app settings
        Objects.requireNonNull(appSettings);
        SharedPreferences preferences = AppSettings.preferences;
        // preferences is static and may be null, for example before AppSettings has initialized
        // it. The interval is then not saved.
        if (preferences != null) {
            // commit() writes synchronously on this thread. Its boolean result is not checked.
            preferences.edit().putLong("HEARTBEAT_INTERVAL", heartbeatInterval).commit();
        }

        // Read the stored interval back
        Objects.requireNonNull(AppSettings.getInstance());
        SharedPreferences storedPreferences = AppSettings.preferences;
        if (storedPreferences != null) {
            // The default of 60 applies only when the key is absent. After a successful commit
            // above, the saved interval is returned instead.
            storedPreferences.getLong("HEARTBEAT_INTERVAL", 60L);
        }
    }
}
