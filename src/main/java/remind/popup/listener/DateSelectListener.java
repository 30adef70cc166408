/*
 * Keeps the date popup's selected year, month and day in step with each calendar selection,
 * clicked or not, so DateConfirmListener can read them later; out-of-range picks are ignored.
 */
package remind.popup.listener;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.allevia.clock.todo.module.remind.view.RemindDateBottomPop;

public class DateSelectListener implements CalendarView.OnCalendarSelectListener {
    public final RemindDateBottomPop pop;

    public DateSelectListener(RemindDateBottomPop pop) {
        this.pop = pop;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        this.pop.selectedYear = calendar.getYear();
        this.pop.selectedMonth = calendar.getMonth();
        this.pop.selectedDay = calendar.getDay();
    }
}
