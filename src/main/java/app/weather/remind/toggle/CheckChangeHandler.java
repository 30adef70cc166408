/*
 * Maps a checkbox change to a stored weather alert flag and updates the WeatherRemindActivity
 * behind the given AlertTag. Each of the three known checkbox ids writes its own enable preference
 * through a new AlarmPreferences built from the application context. Any other id is ignored and
 * touches nothing.
 */
package app.weather.remind.toggle;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.weather.remind.WeatherRemindActivity;

import app.AlarmPreferences;
import app.weather.alert.AlertTag;

public class CheckChangeHandler {

    /**
     * Every known branch casts this to WeatherRemindActivity after writing the preference. With
     * any other AlertTag the flag is still saved, and then a ClassCastException is thrown.
     */
    public AlertTag view;

    public CheckChangeHandler(AlertTag activity) {
        this.view = activity;
    }

    public void onCheckChanged(int checkedId, boolean isChecked) {
        switch (checkedId) {
            case R.id.checkAbove:
                AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getAppContext());
                if (isChecked) {
                    preferences.getWeatherAlertTemperatureAboveEnable().set(true);
                    WeatherRemindActivity weatherActivity = ((WeatherRemindActivity) view);
                    // Checking this box marks the label, both step buttons and the value view as
                    // selected directly, not through an activity method.
                    weatherActivity.binding.tvAboveLab.setSelected(true);
                    weatherActivity.binding.ivAboveAdd.setSelected(true);
                    weatherActivity.binding.ivAboveMin.setSelected(true);
                    weatherActivity.binding.tvAbove.setSelected(true);
                } else {
                    preferences.getWeatherAlertTemperatureAboveEnable().set(false);
                    ((WeatherRemindActivity) view).hideWeatherControls();
                }
                break;

            case R.id.checkBelow:
                preferences = new AlarmPreferences(AlarmClockApplication.getAppContext());
                if (isChecked) {
                    // Unlike the other two cases, the below case hands both showing and hiding to
                    // activity methods.
                    preferences.getWeatherAlertTemperatureBelowEnable().set(true);
                    ((WeatherRemindActivity) view).showTemperatureControls();
                } else {
                    preferences.getWeatherAlertTemperatureBelowEnable().set(false);
                    ((WeatherRemindActivity) view).hideTemperatureControls();
                }
                break;

            case R.id.checkChange:
                preferences = new AlarmPreferences(AlarmClockApplication.getAppContext());
                if (isChecked) {
                    preferences.getWeatherAlertTemperatureChangeEnable().set(true);
                    WeatherRemindActivity weatherActivity = ((WeatherRemindActivity) view);
                    weatherActivity.binding.tvChangeLab.setSelected(true);
                    weatherActivity.binding.ivChangeAdd.setSelected(true);
                    weatherActivity.binding.ivChangeMin.setSelected(true);
                    weatherActivity.binding.tvChange.setSelected(true);
                } else {
                    preferences.getWeatherAlertTemperatureChangeEnable().set(false);
                    ((WeatherRemindActivity) view).hideTimeControls();
                }
                break;
        }
    }

}
