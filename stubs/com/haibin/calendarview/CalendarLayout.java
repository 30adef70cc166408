// Stand-in for com.haibin.calendarview.CalendarLayout (calendarview, not served): holds the
// CalendarView and the content below it; expanded it shows the month grid, shrunk only the
// selected day's week.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private CalendarView calendarView;
    private boolean expand = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                calendarView = (CalendarView) getChildAt(i);
                calendarView.parentLayout = this;
            }
        }
    }

    public boolean isExpand() {
        return expand;
    }

    public boolean expand() {
        return setExpand(true);
    }

    /** duration: no animation here, the change is immediate. */
    public boolean shrink(int duration) {
        return setExpand(false);
    }

    private boolean setExpand(boolean value) {
        if (calendarView == null || expand == value || calendarView.isYearSelectLayoutVisible()) {
            return false;
        }
        expand = value;
        calendarView.showMonthView(value);
        return true;
    }
}
