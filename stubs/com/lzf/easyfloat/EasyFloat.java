// Stand-in for EasyFloat's entry object (com.lzf.easyfloat, not served): isDebug turns on logging,
// isInitialized is set by the Application; Builder builds one float window.
package com.lzf.easyfloat;

import android.content.Context;
import android.util.Log;

import com.lzf.easyfloat.core.AppFloatManager;
import com.lzf.easyfloat.data.FloatConfig;

public class EasyFloat {
    public static boolean isDebug;
    public static boolean isInitialized;

    /** Builder of one float window from a context. */
    public static class Builder {
        public final FloatConfig config = new FloatConfig();
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** The window could not be shown: tells the config's callbacks why. */
        public void callbackCreateFailed(String reason) {
            if (EasyFloat.isDebug) {
                Log.w("EasyFloat", reason);
            }
            if (config.callbacks != null) {
                config.callbacks.createdResult(false, reason, null);
            }
        }

        /** Creates the window over every app; the overlay permission was checked by the caller. */
        public void createAppFloat() {
            new AppFloatManager(context, config).createFloat();
        }
    }
}
