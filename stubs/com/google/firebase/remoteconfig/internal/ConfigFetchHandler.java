// Stands in for Firebase Remote Config's fetch handler (not served): its executor, the fetched
// cache and the metadata (a SharedPreferences with the minimum fetch interval).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    /** Default minimum fetch interval: 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetched, SharedPreferences metadata) {
        this.executor = executor;
        fetchedConfigsCache = fetched;
        frcMetadata = new ConfigMetadataClient(metadata);
    }

    public static final class ConfigMetadataClient {
        public final SharedPreferences frcSharedPrefs;

        ConfigMetadataClient(SharedPreferences preferences) {
            frcSharedPrefs = preferences;
        }
    }
}
