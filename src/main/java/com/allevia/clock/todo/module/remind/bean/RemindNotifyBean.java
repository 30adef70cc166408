/*
 * Pairs a notification id with the reminder it shows and a count. The class is Serializable so the
 * three values can be stored or passed together.
 */
package com.allevia.clock.todo.module.remind.bean;

import java.io.Serializable;

public class RemindNotifyBean implements Serializable {
    public int notifyId;
    public RemindBean remindBean;
    public int notifyCount;

    public RemindNotifyBean(int notifyId, RemindBean remindBean, int notifyCount) {
        this.notifyId = notifyId;
        this.remindBean = remindBean;
        this.notifyCount = notifyCount;
    }
}
