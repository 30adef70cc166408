/*
 * Holds a calendar date as three public int fields set by the constructor, with no range checks.
 */
package app.date.model;

import app.ui.holder.ViewHolderBase;

public class SimpleDate extends ViewHolderBase {

    public int year;
    public int month;
    public int day;

    public SimpleDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
