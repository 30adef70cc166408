// Stands in for Firebase's app object (not served), under the members the app calls: getInstance()
// is the default app (set up by FirebaseInitProvider, or on first use from the process's
// application where no provider ran, as under Robolectric).
package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final ComponentRuntime componentRuntime = new ComponentRuntime();
    private boolean deleted;

    private FirebaseApp(Context context) {
        componentRuntime.components.put(RemoteConfigComponent.class, new RemoteConfigComponent(context));
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context.getApplicationContext());
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        return defaultApp != null ? defaultApp : initializeApp(android.app.AppGlobals.getInitialApplication());
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** The app's components by type. */
    public static final class ComponentRuntime {
        final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T get(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
