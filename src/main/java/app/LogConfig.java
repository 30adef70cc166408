package app;

import android.util.Log;

/**
 * Log level read by the scheduling and notification code.
 */
public final class LogConfig {
    public static Integer level = Log.DEBUG;
}
