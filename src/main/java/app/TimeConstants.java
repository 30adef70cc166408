package app;

public final class TimeConstants
{

    /**
     * Boxed Integer, 60 × 60 = 3600; compare by value, since == on Integer compares references.
     */
    public static final Integer SECONDS_PER_HOUR = 3600;

    /** Minimum seconds between Remote Config fetches. */
    public static final Integer REMOTE_CONFIG_FETCH_INTERVAL = SECONDS_PER_HOUR;
    /** Default snooze length in minutes. */
    public static final Integer defaultSnooze = 5;
    public static final Integer logLevel = android.util.Log.DEBUG;
    public static final Integer defaultValue = 0;
    public static final Integer initialValue = 0;
    public static final Integer value = 0;

    public TimeConstants()
    {
    }
}
