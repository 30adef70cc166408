// Stands in for Firebase Remote Config's fetch (not served): with no backend, a fetch stores an
// empty config, unless the cached one is younger than the minimum fetch interval.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalSeconds;

    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchIntervalSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) throws Exception {
        ConfigContainer container = cached.isSuccessful() ? cached.getResult() : null;
        long now = System.currentTimeMillis();
        if (container != null && now - container.fetchTime.getTime() < minimumFetchIntervalSeconds * 1000L) {
            return cached;
        }
        return handler.fetchedConfigsCache.put(new ConfigContainer(new JSONObject(), new Date(now), new JSONArray(), new JSONObject()));
    }
}
