/*
 * Holds a date and a time of day as six public int fields. The constructor sets them once and they
 * stay writable afterwards, with no range checks.
 */
package app.date.model;

import app.ui.holder.ViewHolderBase;

public class DateTime extends ViewHolderBase {

    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    public DateTime(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }
}
