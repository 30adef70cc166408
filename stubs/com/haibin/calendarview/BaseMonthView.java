// Stand-in for calendarview's BaseMonthView (com.haibin.calendarview, not served): a 6-week grid of
// the shown month.
package com.haibin.calendarview;

import android.content.Context;

public abstract class BaseMonthView extends BaseView {
    public BaseMonthView(Context context) {
        super(context, 7);
    }
}
