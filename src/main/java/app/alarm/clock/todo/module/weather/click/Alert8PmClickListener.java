/*
 * Handles a tap on the 8 o'clock weather reminder checkbox. It flips the selection of
 * ivCheckTime8P, saves the new state in the weather alert preference and starts a RemindTimeTask
 * with argument 1.
 */
package app.alarm.clock.todo.module.weather.click;

import android.view.View;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.weather.remind.WeatherRemindActivity;

import aspect.ViewClickAspect;

import app.alarm.clock.todo.module.weather.remind.task.RemindTimeTask;

public final class Alert8PmClickListener implements View.OnClickListener {
    public final WeatherRemindActivity activity;

    @Override
    public final void onClick(View view) {
        WeatherRemindActivity t = this.activity;
        ViewClickAspect.trackClick(view);

        // Sets the activity's reminderTimeChanged flag on every tap; this listener never clears
        // it.
        t.reminderTimeChanged = true;
        t.binding.ivCheckTime8P.setSelected(!t.binding.ivCheckTime8P.isSelected());
        // The value is read back from the view after the toggle, so the stored preference always
        // matches what is shown.
        AlarmClockApplication.getPreferences().getWeatherAlert8Pm().set(t.binding.ivCheckTime8P.isSelected());
        (new RemindTimeTask()).execute(1);
    }

    public Alert8PmClickListener(WeatherRemindActivity activity) {
        super();
        this.activity = activity;
    }
}
