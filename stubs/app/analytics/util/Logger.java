// Stands in for the analytics SDK's logger (DataRangers web-view auto-track): debug lines go to
// logcat while debugEnabled is set.
package app.analytics.util;

import android.util.Log;

public final class Logger {
    public static boolean debugEnabled = false;

    public static void debug(String message, Throwable error) {
        if (debugEnabled) {
            Log.d("AnalyticsSdk", message, error);
        }
    }
}
