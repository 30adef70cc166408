package app;

public final class TimeConstants
{

    /**
     * Boxed Integer, 60 × 60 = 3600; compare by value, since == on Integer compares references.
     */
    public static final Integer SECONDS_PER_HOUR = 3600;

    public TimeConstants()
    {
    }
}
