/*
 * On each calendar month change, sets the popup's title to the month name from
 * TimeUtils.getMonthName, a space and the year.
 */
package remind.popup.listener;

import android.annotation.SuppressLint;

import com.haibin.calendarview.CalendarView;
import com.allevia.clock.todo.module.remind.view.RemindDateBottomPop;

import app.util.TimeUtils;

public class DateTitleListener implements CalendarView.OnMonthChangeListener {
    public final RemindDateBottomPop pop;

    public DateTitleListener(RemindDateBottomPop pop) {
        this.pop = pop;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
        this.pop.yearMonthView.setText(TimeUtils.getMonthName(month) + " " + year);
    }
}
