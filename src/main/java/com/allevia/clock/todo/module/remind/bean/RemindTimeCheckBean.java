package com.allevia.clock.todo.module.remind.bean;

import java.io.Serializable;

/**
 * Pairs one time string with a checked flag, used to hold a selectable time entry. The flag
 * defaults to false unless the two-argument constructor sets it.
 */
public class RemindTimeCheckBean implements Serializable {
    public String time;
    public boolean isChecked = false;

    public RemindTimeCheckBean(String time) {
        this.time = time;
    }

    public RemindTimeCheckBean(String time, boolean isChecked) {
        this.time = time;
        this.isChecked = isChecked;
    }
}
