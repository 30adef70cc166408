// Stands in for Firebase Remote Config (not served), under the members the app reads: there is no
// backend, so a fetch brings an empty config and values come from the defaults the app sets from
// its res/xml/remote_config_defaults. Work runs on the calling thread (executor c).
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;

import m.i.c.x.n.m_2;

public final class FirebaseRemoteConfig {
    public final Context a;
    public final Executor c = Runnable::run;
    /** Fetched, activated and default values. */
    public final ConfigCacheClient d = new ConfigCacheClient();
    public final ConfigCacheClient e = new ConfigCacheClient();
    public final ConfigCacheClient f = new ConfigCacheClient();
    public final ConfigFetchHandler g;
    public final m_2 h;

    FirebaseRemoteConfig(Context context) {
        a = context;
        g = new ConfigFetchHandler(c, d, context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
        h = new m_2(c, e, f);
    }
}
