// Stand-in for calendarview's WeekBar (com.haibin.calendarview, not served): the weekday header row
// above the grid; a custom bar fills itself (b: week start, 1 Sunday) and marks the selected
// weekday (a).
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void a(Calendar calendar, int weekStart, boolean isClick) {
    }

    public void b(int weekStart) {
    }
}
