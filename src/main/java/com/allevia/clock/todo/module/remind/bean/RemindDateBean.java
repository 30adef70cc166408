/*
 * Holds a date as three public ints, year, month and day, filled in by the constructor.
 */
package com.allevia.clock.todo.module.remind.bean;

public class RemindDateBean {
    public int year;
    public int month;
    public int day;

    public RemindDateBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
