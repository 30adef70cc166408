package app.timer;

/** Item texts of the time and date wheels; a wheel's index is the value (day: index + 1). */
public final class TimeWheelConstants {
    public static final String[] HOURS = numbers(0, 23, true);
    public static final String[] MINUTES = numbers(0, 59, true);
    public static final String[] HOUR_ITEMS = HOURS;
    public static final String[] MINUTE_ITEMS = MINUTES;
    public static final String[] MONTHS = numbers(1, 12, false);
    public static final String[] DAYS = numbers(1, 31, false);

    private TimeWheelConstants() {
    }

    private static String[] numbers(int from, int to, boolean twoDigits) {
        String[] items = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            items[i - from] = twoDigits && i < 10 ? "0" + i : String.valueOf(i);
        }
        return items;
    }
}
