/*
 * Switches the stored temperature unit between Celsius (0) and Fahrenheit (non-zero) when the user
 * picks one, then closes the screen. On a real change, applyChoice writes the new unit to the
 * shared preferences, updates the selection through updateView and posts a
 * TemperatureUnitChangedEvent. It then converts the three stored weather-alert thresholds into the
 * new unit. Every path ends by finishing the activity, so the view must be a ChangeFCActivity.
 */
package app.settings.fc;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.setting.fc.ChangeFCActivity;

import app.AlarmPreferences;
import app.weather.map.item.PlaceholderItem;
import app.ui.util.AppUtils;
import app.core.alarm.clock.module.weather.event.TemperatureUnitChangedEvent;

public class ChangeFCPresenter {

    /**
     * Cast to ChangeFCActivity wherever it is used, so any other ChangeFCView implementation would
     * fail with a ClassCastException.
     */
    public ChangeFCView view;

    public ChangeFCPresenter(ChangeFCView view) {
        this.view = view;
    }

    public void applyChoice(boolean isCelsius) {
        int value = ((Integer) AlarmClockApplication.getPreferences().getTemperatureUnit().get()).intValue();
        // Picking Celsius while the stored unit is already 0 changes nothing and only closes the
        // screen.
        if (value != 0 || !isCelsius) {
                // The same holds for Fahrenheit while the stored unit is 1; any other stored
                // value, such as 2, falls through and is switched.
                if (1 != value || isCelsius) {
                    // Switch to the other unit
                    int unit = 1;
                    // Any non-zero unit becomes 0 and 0 becomes 1; for example, stored 1 with
                    // Celsius chosen gives 0.
                    if (value != 0) {
                        unit = 0;
                    }
                    AlarmClockApplication.getPreferences().getTemperatureUnit().set(unit);
                    updateView(unit);
                    AppUtils.postEvent(new TemperatureUnitChangedEvent());
                    AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getAppContext());
                    // Reads back the unit just written, so 0 means the thresholds were in
                    // Fahrenheit and are converted to Celsius, otherwise the other way.
                    if (((Integer) preferences.getTemperatureUnit().get()).intValue() == 0) {
                        preferences.getWeatherAlertTemperatureBelowValue().set(AppUtils.fahrenheitToCelsius(((Integer) preferences.getWeatherAlertTemperatureBelowValue().get()).intValue()));
                        preferences.getWeatherAlertTemperatureAboveValue().set(AppUtils.fahrenheitToCelsius(((Integer) preferences.getWeatherAlertTemperatureAboveValue().get()).intValue()));
                        preferences.getWeatherAlertTemperatureChangeValue().set(AppUtils.fahrenheitToCelsius(((Integer) preferences.getWeatherAlertTemperatureChangeValue().get()).intValue()));
                    } else {
                        preferences.getWeatherAlertTemperatureBelowValue().set(AppUtils.celsiusToFahrenheit(((Integer) preferences.getWeatherAlertTemperatureBelowValue().get()).intValue()));
                        preferences.getWeatherAlertTemperatureAboveValue().set(AppUtils.celsiusToFahrenheit(((Integer) preferences.getWeatherAlertTemperatureAboveValue().get()).intValue()));
                        preferences.getWeatherAlertTemperatureChangeValue().set(AppUtils.celsiusToFahrenheit(((Integer) preferences.getWeatherAlertTemperatureChangeValue().get()).intValue()));
                    }
                    ((ChangeFCActivity) ChangeFCPresenter.this.view).finish();
                    return;
                }
                ((ChangeFCActivity) ChangeFCPresenter.this.view).finish();
            } else {
                ((ChangeFCActivity) ChangeFCPresenter.this.view).finish();
            }
    }

    public final void updateView(int value) {
        if (value == 0) {
            ((ChangeFCActivity) view).updateUnitSelection(0);
        } else {
            ((ChangeFCActivity) view).updateUnitSelection(1);
        }
    }
}
