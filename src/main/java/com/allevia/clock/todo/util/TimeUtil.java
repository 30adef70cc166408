/*
 * Holds date and time format patterns as enum constants; getValue returns each constant's pattern
 * string.
 */
package com.allevia.clock.todo.util;

/**
 * Date and time helpers.
 */
public final class TimeUtil {

public enum TimePattern {

    HOUR24("HH:mm"),
    YEAR_RAIL("yyyy-MM-dd"),
    ALL("yyyy-MM-dd HH:mm:ss");

    TimePattern(String value) {
        this.value = value;
    }

    private String value;

    public String getValue() {
        return value;
    }
}
}
