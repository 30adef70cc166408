// Stands in for Firebase Remote Config's fetch handler (not served): its executor, the fetched
// cache and the metadata (a SharedPreferences with the minimum fetch interval).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    /** Default minimum fetch interval: 12 hours. */
    public static final long j = 43200L;

    public final Executor c;
    public final ConfigCacheClient f;
    public final Metadata h;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetched, SharedPreferences metadata) {
        c = executor;
        f = fetched;
        h = new Metadata(metadata);
    }

    public static final class Metadata {
        public final SharedPreferences a;

        Metadata(SharedPreferences preferences) {
            a = preferences;
        }
    }
}
