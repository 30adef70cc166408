/*
 * Reports an analytics event each time the calendar view expands or collapses, through one shared
 * instance.
 */
package app.remind;

import com.haibin.calendarview.CalendarView;

import org.json.JSONObject;

import app.analytics.AnalyticsTracker;

public final class CalendarExpandListener implements CalendarView.OnViewChangeListener {
    public static final CalendarExpandListener INSTANCE = new CalendarExpandListener();

    public CalendarExpandListener() {
    }

    /**
     * Both events carry an empty JSONObject, so only the event name tells the two states apart.
     */
    public final void onViewChange(boolean isExpanded) {
        if (isExpanded) {
            AnalyticsTracker.getInstance().trackEvent("DropDownCalendar", new JSONObject());
        } else {
            AnalyticsTracker.getInstance().trackEvent("CollapseCalendar", new JSONObject());
        }
    }
}
