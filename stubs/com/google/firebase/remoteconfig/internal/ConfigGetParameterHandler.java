// Stands in for Firebase Remote Config's value lookup (not served): activated values first, then
// defaults; listeners run on the executor.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ConfigGetParameterHandler {
    public final Set<BiConsumer<String, ConfigContainer>> listeners = new HashSet<>();
    public final Executor executor;
    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;

    public ConfigGetParameterHandler(Executor executor, ConfigCacheClient activated, ConfigCacheClient defaults) {
        this.executor = executor;
        activatedConfigsCache = activated;
        defaultConfigsCache = defaults;
    }

    /** The container held by cache, or null. */
    public static ConfigContainer getConfigsFromCache(ConfigCacheClient cache) {
        return cache.container;
    }

    /** The value of key in cache as a Long, or null when absent or not a number. */
    public static Long getLongFromCache(ConfigCacheClient cache, String key) {
        ConfigContainer container = getConfigsFromCache(cache);
        if (container == null || !container.configs.has(key)) {
            return null;
        }
        try {
            return Long.valueOf(container.configs.getString(key).trim());
        } catch (Exception e) {
            return null;
        }
    }
}
