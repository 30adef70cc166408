// Stand-in for calendarview's WeekBar (com.haibin.calendarview, not served): the weekday header row
// above the grid; a custom bar fills itself (onWeekStartChange; 1 is Sunday) and marks the
// selected weekday (onDateSelected).
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    public void onWeekStartChange(int weekStart) {
    }
}
