// Stands in for Firebase Remote Config (not served), under the members the app reads: there is no
// backend, so a fetch brings an empty config and values come from the defaults the app sets from
// its res/xml/remote_config_defaults. Work runs on the calling thread (executor).
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.concurrent.Executor;

public final class FirebaseRemoteConfig {
    public final Context context;
    public final Executor executor = Runnable::run;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;
    public final ConfigGetParameterHandler getHandler;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
        fetchHandler = new ConfigFetchHandler(executor, fetchedConfigsCache,
                context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
        getHandler = new ConfigGetParameterHandler(executor, activatedConfigsCache, defaultConfigsCache);
    }
}
