// Stand-in for calendarview's BaseWeekView (com.haibin.calendarview, not served): one row of seven
// days, the week of the selected day.
package com.haibin.calendarview;

import android.content.Context;

public abstract class BaseWeekView extends BaseView {
    public BaseWeekView(Context context) {
        super(context, 7);
    }
}
