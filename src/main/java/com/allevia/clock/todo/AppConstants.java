package com.allevia.clock.todo;

/**
 * App-wide constants read by the home, note and purchase code.
 */
public final class AppConstants {
    public static final Integer VALUE = 0;
    /** Build flavor: 0 is the store release. */
    public static final Integer flavor = 0;
}
