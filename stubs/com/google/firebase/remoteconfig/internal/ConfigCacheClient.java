// Stands in for Firebase Remote Config's config cache (not served): one container in memory;
// c() stores it, b() reads it.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    public ConfigContainer container;

    public synchronized Task<ConfigContainer> c(ConfigContainer newContainer) {
        container = newContainer;
        return Tasks.forResult(newContainer);
    }

    public synchronized Task<ConfigContainer> b() {
        return Tasks.forResult(container);
    }
}
