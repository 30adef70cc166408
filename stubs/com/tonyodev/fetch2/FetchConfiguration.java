// Stand-in for Fetch2's FetchConfiguration (library not served).
package com.tonyodev.fetch2;

import android.content.Context;

public class FetchConfiguration {
    public final Context appContext;
    public final int concurrentLimit;
    public final boolean loggingEnabled;

    FetchConfiguration(Context appContext, int concurrentLimit, boolean loggingEnabled) {
        this.appContext = appContext;
        this.concurrentLimit = concurrentLimit;
        this.loggingEnabled = loggingEnabled;
    }

    public static class Builder {
        private final Context context;
        private int concurrentLimit = 1;
        private boolean loggingEnabled = true;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = limit;
            return this;
        }

        public Builder enableLogging(boolean enabled) {
            loggingEnabled = enabled;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(context, concurrentLimit, loggingEnabled);
        }
    }
}
