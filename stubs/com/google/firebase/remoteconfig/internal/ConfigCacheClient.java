// Stands in for Firebase Remote Config's config cache (not served): one container in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    public ConfigContainer container;

    public synchronized Task<ConfigContainer> put(ConfigContainer newContainer) {
        container = newContainer;
        return Tasks.forResult(newContainer);
    }

    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }
}
