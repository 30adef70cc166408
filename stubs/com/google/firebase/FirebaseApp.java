// Stands in for Firebase's app object (not served), under the members the app calls: b() is the
// default app (set up by FirebaseInitProvider, or on first use from the process's application
// where no provider ran, as under Robolectric), a() checks it, d holds its components.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final Components d = new Components();
    private boolean deleted;

    private FirebaseApp(Context context) {
        d.components.put(RemoteConfigComponent.class, new RemoteConfigComponent(context));
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context.getApplicationContext());
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp b() {
        return defaultApp != null ? defaultApp : initializeApp(android.app.AppGlobals.getInitialApplication());
    }

    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** The app's components by type. */
    public static final class Components {
        final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
