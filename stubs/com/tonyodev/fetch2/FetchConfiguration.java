// Stand-in for Fetch2's FetchConfiguration (library not served).
package com.tonyodev.fetch2;

import android.content.Context;

/**
 * Built directly, not through Fetch2's FetchConfiguration.Builder.
 */
public class FetchConfiguration {
    public final Context appContext;
    public final int concurrentLimit;
    public final boolean loggingEnabled;

    public FetchConfiguration(Context context, int concurrentLimit, boolean loggingEnabled) {
        this.appContext = context.getApplicationContext();
        this.concurrentLimit = concurrentLimit;
        this.loggingEnabled = loggingEnabled;
    }
}
