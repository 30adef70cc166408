package com.allevia.clock.todo.module.remind.view;

import android.content.Context;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.core.BottomPopupView;
import com.allevia.clock.todo.R;

import app.ui.util.screen.ScreenUtils;
import app.util.TimeUtils;
import remind.popup.listener.DateCloseListener;
import remind.popup.listener.DateConfirmListener;
import remind.popup.listener.DateTitleListener;

/**
 * Date sheet. selectedYear, selectedMonth and selectedDay can be set before onCreate() runs to preselect
 * a date.
 */
public class RemindDateBottomPop extends BottomPopupView {

    public DateSelectListener listener;
    public CalendarView calendarView;
    public TextView yearMonthView;
    public TextView cancelView;
    public TextView doneView;

    public int selectedYear, selectedMonth, selectedDay;

    public interface DateSelectListener {

    }

    public RemindDateBottomPop(Context context, DateSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_remind_date;
    }

    @Override
    public int getMinimumHeight() {
        // Half the screen height, with the fraction dropped.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * .5f);
    }

    @Override
    public void onCreate() {
        // 初始化
        calendarView = findViewById(R.id.calendarView);
        yearMonthView = findViewById(R.id.tv_year_month);
        cancelView = findViewById(R.id.tv_cancel);
        doneView = findViewById(R.id.tv_done);

        // Every listener receives this popup.
        cancelView.setOnClickListener(new DateCloseListener(this));
        doneView.setOnClickListener(new DateConfirmListener(this));

        calendarView.setOnMonthChangeListener(new DateTitleListener(this));
        calendarView.setOnCalendarSelectListener(new remind.popup.listener.DateSelectListener(this));

        // Only a date with all three parts above zero is passed to calendarView.scrollToCalendar. Otherwise all
        // three fields take the view's current date, so the title below always has a month and
        // year.
        if(selectedYear > 0 && selectedMonth > 0 && selectedDay > 0)
            calendarView.scrollToCalendar(selectedYear, selectedMonth, selectedDay);
        else {
            selectedYear = calendarView.getCurYear();
            selectedMonth = calendarView.getCurMonth();
            selectedDay = calendarView.getCurDay();
        }


        // Title is the month name, a space, then the year.
        String monthName = TimeUtils.getMonthName(selectedMonth);
        yearMonthView.setText(monthName + " " + selectedYear);
    }


    public void setViewClickListener(DateSelectListener listener) {
        this.listener = listener;
    }
}
