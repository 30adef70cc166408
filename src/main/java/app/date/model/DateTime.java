package app.date.model;

import app.ui.holder.ViewHolderBase;

/**
 * The day-change event: today's date and the date before the change; all six fields are stored
 * exactly as given, with no validation.
 */
public class DateTime extends ViewHolderBase {

    public int year;
    public int month;
    public int day;
    public int previousYear;
    public int previousMonth;
    public int previousDay;

    public DateTime(int year, int month, int day, int previousYear, int previousMonth, int previousDay) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.previousYear = previousYear;
        this.previousMonth = previousMonth;
        this.previousDay = previousDay;
    }
}
