/*
 * Handles a tap on the 7 o'clock weather reminder checkbox. It flips the selection of
 * ivCheckTime7P, stores the new state in the weather alert preference and starts a RemindTimeTask
 * with argument 2.
 */
package app.alarm.clock.todo.module.weather.click;

import android.view.View;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.weather.remind.WeatherRemindActivity;

import aspect.ViewClickAspect;

import app.alarm.clock.todo.module.weather.remind.task.RemindTimeTask;

public final class Alert7AmClickListener implements View.OnClickListener {
       public final WeatherRemindActivity activity;

   @Override
   public final void onClick(View view) {
      WeatherRemindActivity t = this.activity;
      ViewClickAspect.trackClick(view);

      // Sets the activity's reminderTimeChanged flag on every tap; this listener never clears it.
      t.reminderTimeChanged = true;
      t.binding.ivCheckTime7P.setSelected(!t.binding.ivCheckTime7P.isSelected());
      // The value is read back from the view after the toggle, so the stored preference always
      // matches what is shown.
      AlarmClockApplication.getPreferences().getWeatherAlert7Am().set(t.binding.ivCheckTime7P.isSelected());
      (new RemindTimeTask()).execute(2);
   }

   public Alert7AmClickListener(WeatherRemindActivity activity) {
      super();
      this.activity = activity;
   }
}
