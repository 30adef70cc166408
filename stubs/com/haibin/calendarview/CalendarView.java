// Stand-in for com.haibin.calendarview.CalendarView (calendarview, not served): week bar, month
// grid (or the selected day's week when its CalendarLayout is shrunk) and a year-select grid;
// scheme markers by "yyyyMMdd" key, day selection and the listeners. The custom views are named by
// the layout attributes week_bar_view, month_view, week_view and year_view (class names).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** The shown month changed. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** The year grid shows another year. */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /** Month grid (true) or week row (false) shown. */
    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    /** 1: weeks start on Sunday. */
    private static final int WEEK_START = 1;
    final Map<String, Calendar> schemes = new HashMap<>();
    CalendarLayout parentLayout;
    private final WeekBar weekBar;
    private final BaseMonthView monthView;
    private final BaseWeekView weekView;
    private final LinearLayout yearLayout;
    private final List<YearView> yearViews = new ArrayList<>();
    private Calendar today;
    private Calendar selected;
    private int showYear;
    private int showMonth;
    private int yearShown;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;
    private OnViewChangeListener viewListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        today = Calendar.of(java.util.Calendar.getInstance());
        weekBar = create(attrs, "week_bar_view", WeekBar.class);
        monthView = create(attrs, "month_view", MonthView.class);
        weekView = create(attrs, "week_view", WeekView.class);
        monthView.delegate = this;
        weekView.delegate = this;
        weekView.setVisibility(GONE);
        yearLayout = new LinearLayout(context);
        yearLayout.setOrientation(VERTICAL);
        yearLayout.setVisibility(GONE);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < 3; column++) {
                YearView yearView = create(attrs, "year_view", YearView.class);
                yearView.delegate = this;
                yearViews.add(yearView);
                line.addView(yearView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            yearLayout.addView(line);
        }
        addView(weekBar);
        addView(monthView);
        addView(weekView);
        addView(yearLayout);
        weekBar.onWeekStartChange(WEEK_START);
        select(day(today.toDate()), false);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T create(AttributeSet attrs, String name, Class<? extends T> fallback) {
        String className = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                className = attrs.getAttributeValue(i);
            }
        }
        try {
            Class<?> type = className == null ? fallback : Class.forName(className);
            return (T) type.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name + " " + className, e);
        }
    }

    private Calendar day(java.util.Calendar date) {
        Calendar calendar = Calendar.of(date);
        calendar.setCurrentDay(calendar.equals(today));
        return calendar;
    }

    /** Six weeks from the week start on or before the 1st of the month. */
    List<Calendar> monthItems(int year, int month) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH, -((date.get(java.util.Calendar.DAY_OF_WEEK) - WEEK_START + 7) % 7));
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar calendar = day(date);
            calendar.setCurrentMonth(calendar.getMonth() == month);
            items.add(calendar);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    private List<Calendar> weekItems(Calendar anchor) {
        java.util.Calendar date = anchor.toDate();
        date.add(java.util.Calendar.DAY_OF_MONTH, -((anchor.getWeek() - WEEK_START + 1 + 7) % 7));
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar calendar = day(date);
            calendar.setCurrentMonth(calendar.getMonth() == showMonth);
            items.add(calendar);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    private void refresh() {
        monthView.setItems(monthItems(showYear, showMonth), selected);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(showYear, showMonth - 1, 1);
        weekView.setItems(weekItems(selected != null ? selected : Calendar.of(first)), selected);
        for (int i = 0; isYearSelectLayoutVisible() && i < yearViews.size(); i++) {
            yearViews.get(i).setMonth(yearShown, i + 1);
        }
        requestLayout();
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        boolean monthChanged = calendar.getYear() != showYear || calendar.getMonth() != showMonth;
        showYear = calendar.getYear();
        showMonth = calendar.getMonth();
        refresh();
        if (monthChanged && monthListener != null) {
            monthListener.onMonthChange(showYear, showMonth);
        }
        weekBar.onDateSelected(calendar, WEEK_START, isClick);
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    void onDayClicked(Calendar calendar) {
        select(calendar, true);
    }

    void onMonthClicked(int year, int month) {
        yearLayout.setVisibility(GONE);
        weekBar.setVisibility(VISIBLE);
        showMonthView(parentLayout == null || parentLayout.isExpand());
        // the title showed the year: report the month even when it is the one shown before
        showMonth = 0;
        scrollToCalendar(year, month, year == today.getYear() && month == today.getMonth() ? today.getDay() : 1);
    }

    void showMonthView(boolean isMonthView) {
        monthView.setVisibility(isMonthView ? VISIBLE : GONE);
        weekView.setVisibility(isMonthView ? GONE : VISIBLE);
        if (viewListener != null) {
            viewListener.onViewChange(isMonthView);
        }
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        schemes.clear();
        schemes.putAll(schemeDate);
        refresh();
    }

    public void clearSchemeDate() {
        schemes.clear();
        refresh();
    }

    public void scrollToCalendar(int year, int month, int day) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        select(day(date), false);
    }

    /**
     * smoothScroll is ignored here, as it is by scrollToNext, and the change is immediate, unlike
     * calendarview, whose pagers animate the page change when it is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        scroll(-1);
    }

    public void scrollToNext(boolean smoothScroll) {
        scroll(1);
    }

    /** Year grid: the year before/after; week row: the week; month grid: the month (today or its 1st). */
    private void scroll(int step) {
        if (isYearSelectLayoutVisible()) {
            yearShown += step;
            refresh();
            if (yearListener != null) {
                yearListener.onYearChange(yearShown);
            }
        } else if (weekView.getVisibility() == VISIBLE && selected != null) {
            java.util.Calendar date = selected.toDate();
            date.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
            select(day(date), false);
        } else {
            java.util.Calendar date = java.util.Calendar.getInstance();
            date.clear();
            date.set(showYear, showMonth - 1 + step, 1);
            Calendar first = day(date);
            boolean current = first.getYear() == today.getYear() && first.getMonth() == today.getMonth();
            select(current ? day(today.toDate()) : first, false);
        }
    }

    public boolean isYearSelectLayoutVisible() {
        return yearLayout.getVisibility() == VISIBLE;
    }

    public void showYearSelectLayout(int year) {
        if (parentLayout != null && !parentLayout.isExpand()) {
            parentLayout.expand();
        }
        yearShown = year;
        weekBar.setVisibility(GONE);
        monthView.setVisibility(GONE);
        weekView.setVisibility(GONE);
        yearLayout.setVisibility(VISIBLE);
        refresh();
    }

    public void clearSingleSelect() {
        selected = null;
        refresh();
    }

    /** Moves the today mark when the date has changed. */
    public void updateCurrentDate() {
        today = Calendar.of(java.util.Calendar.getInstance());
        refresh();
    }
}
