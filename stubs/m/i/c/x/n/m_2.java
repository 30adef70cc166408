// Stands in for Firebase Remote Config's value lookup (not served): activated values (c) first,
// then defaults (d); listeners (a) run on executor b.
package m.i.c.x.n;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class m_2 {
    public final Set<BiConsumer<String, k_2>> a = new HashSet<>();
    public final Executor b;
    public final ConfigCacheClient c;
    public final ConfigCacheClient d;

    public m_2(Executor executor, ConfigCacheClient activated, ConfigCacheClient defaults) {
        b = executor;
        c = activated;
        d = defaults;
    }

    /** The container held by cache, or null. */
    public static k_2 a(ConfigCacheClient cache) {
        return cache.container;
    }

    /** The value of key in cache as a Long, or null when absent or not a number. */
    public static Long b(ConfigCacheClient cache, String key) {
        k_2 container = a(cache);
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
