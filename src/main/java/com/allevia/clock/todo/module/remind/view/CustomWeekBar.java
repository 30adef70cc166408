/*
 * Week header that inflates its label views from a layout, sets its background colour, and marks
 * one label as selected. onWeekStartChange() rewrites the label texts for a week-start value, and
 * onDateSelected() moves the highlight to the child whose position matches the date's weekday
 * under the same rotation. selectedIndex remembers which child is highlighted.
 */
package com.allevia.clock.todo.module.remind.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.allevia.clock.todo.R;

/**
 * 自定义星期栏
 */

public class CustomWeekBar extends WeekBar {

    /**
     * Child index of the highlighted label. It starts at 0, so the first onDateSelected() call
     * deselects child 0.
     */
    public int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(getContext().getResources().getColor(R.color.remind_calendar_view));
    }


    @Override
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        View childAt = this.getChildAt(selectedIndex);
        childAt.setSelected(false);
        // i is getWeek()+1. weekStart 1 gives getWeek() itself. weekStart 2 shifts left by one,
        // with i of 1 wrapping to 6. Any other value shifts right, with i of 7 wrapping to 0. For
        // example, getWeek() 0 gives index 0, 6 and 1 in those three cases.
        int i = calendar.getWeek() + 1;
        int index;
        if (weekStart == 1) {
            index = i - 1;
        } else if (weekStart == 2) {
            if (i == 1) {
                index = 6;
            } else {
                index = i - 2;
            }
        } else {
            index = i == 7 ? 0 : i;
        }
        this.getChildAt(index).setSelected(true);
        selectedIndex = index;
    }

    @Override
    public void onWeekStartChange(int weekStart) {
        for (int i = 0; i < this.getChildCount(); i++) {
            TextView textView = (TextView) this.getChildAt(i);
            String[] weekString = getContext().getResources().getStringArray(R.array.english_week_string_array);
            String text;
            // Labels rotate the same way as the index in onDateSelected(). weekStart 2 puts entry 0 on child 6,
            // and any other value puts entry 6 on child 0.
            if (weekStart == 1) {
                text = weekString[i];
            } else if (weekStart == 2) {
                text = weekString[(i == 6 ? 0 : i + 1)];
            } else {
                text = weekString[(i == 0 ? 6 : (i - 1))];
            }
            textView.setText(text);
        }
    }
}
