/*
 * Abstract binding base for a calendar page. A subclass passes views found in its layout, and the
 * constructor stores the calendar widget, its CalendarLayout, the previous and next arrows, the
 * today button, the week header, and the month and year lists with their titles in public final
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CalendarPageBaseBinding extends ViewDataBinding {

    // views
    public final com.haibin.calendarview.CalendarView calendar;
    public final com.haibin.calendarview.CalendarLayout calendarLayout;
    public final android.widget.ImageView nextArrow;
    public final android.widget.ImageView previousArrow;
    public final androidx.appcompat.widget.AppCompatImageView todayButton;
    public final android.widget.LinearLayout weekHeader;
    public final androidx.recyclerview.widget.RecyclerView monthList;
    public final android.widget.TextView monthTitle;
    public final android.widget.TextView yearTitle;
    public final androidx.recyclerview.widget.RecyclerView yearList;

    /**
     * Parameter order differs from field order: nextArrow and previousArrow come first, and
     * calendarLayout comes before calendar. A subclass must pass views in this parameter sequence,
     * not the field sequence.
     */
    public CalendarPageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView nextArrow
        , android.widget.ImageView previousArrow
        , com.haibin.calendarview.CalendarLayout calendarLayout
        , com.haibin.calendarview.CalendarView calendar
        , androidx.appcompat.widget.AppCompatImageView todayButton
        , android.widget.LinearLayout headerLayout
        , android.widget.LinearLayout weekHeader
        , androidx.recyclerview.widget.RecyclerView monthList
        , android.widget.RelativeLayout titleLayout
        , androidx.recyclerview.widget.RecyclerView yearList
        , android.widget.TextView monthTitle
        , android.widget.TextView yearTitle
    ) {
        // ViewDataBinding receives the root and localFieldCount first. The view fields are final,
        // so this is the only place they can be assigned.
        super( bindingComponent, root, localFieldCount);
        this.calendar = calendar;
        this.calendarLayout = calendarLayout;
        this.nextArrow = nextArrow;
        this.previousArrow = previousArrow;
        this.todayButton = todayButton;
        this.weekHeader = weekHeader;
        this.monthList = monthList;
        this.monthTitle = monthTitle;
        this.yearTitle = yearTitle;
        this.yearList = yearList;
    }

}
