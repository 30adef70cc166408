/*
 * Lets the user edit weather-alert settings kept in AlarmPreferences: three numeric temperature
 * values, each with an on/off check, a set of weather-type names, and two reminder-time checks.
 * initView creates a CheckChangeHandler over this activity, reads every stored value and mirrors
 * it into the bound views. initView has to run before any click that reaches presenter or the
 * set*Enabled methods. The stepper and weather-type listeners registered in initData write each
 * change to preferences at once and raise a dirty flag. On the back key those flags are folded
 * into one analytics event before the activity finishes.
 */
package com.allevia.clock.todo.module.weather.remind;

import android.view.KeyEvent;
import android.view.View;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;

import java.util.Set;

import app.analytics.AnalyticsTracker;
import app.AlarmPreferences;
import app.databinding.ReminderSettingBindingBase;
import app.alarm.clock.todo.module.weather.click.Alert7AmClickListener;
import app.alarm.clock.todo.module.weather.click.Alert8PmClickListener;
import app.ui.util.AppUtils;
import app.weather.alert.AlertTag;
import app.weather.remind.toggle.CheckChangeHandler;
import app.text.format.NumberFormatter;
import aspect.ViewClickAspect;

import org.json.JSONObject;

/**
 * Every view access goes through the inherited binding field, typed as ReminderSettingBindingBase;
 * getLayoutId supplies the layout resource.
 */
public class WeatherRemindActivity extends BaseActivity<ReminderSettingBindingBase> implements AlertTag {
    /**
     * Created in initView from this activity. Every check toggle sends the view id and its new
     * selected state to onCheckChanged, and the steppers and weather-type listeners reach views
     * through its view field cast back to WeatherRemindActivity. It must be set before any of
     * those listeners fires.
     */
    public CheckChangeHandler presenter;

    /**
     * Dirty flags, false at start; code in this class only ever sets them to true, and onKeyDown
     * reads them to build the analytics target. They are public, so code outside this class may
     * also set them.
     */
    public boolean temperatureChanged;
    public boolean weatherChanged;
    public boolean reminderTimeChanged;

    /**
     * Toggles the below-value check: it flips ivCheckBelow, reports the new state with the view's
     * id to the presenter, then marks temperatureChanged. initData also binds this listener to the
     * tvBelowLab label, so tapping the text toggles the check too.
     */
    public final View.OnClickListener temperatureSwitchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewClickAspect.trackClick(v);
            // The flip happens before isSelected is read, so the presenter always gets the state
            // after the tap: a check that was false is passed as true.
            binding.ivCheckBelow.setSelected(!binding.ivCheckBelow.isSelected());
            presenter.onCheckChanged(binding.ivCheckBelow.getId(), binding.ivCheckBelow.isSelected());
            temperatureChanged = true;
        }
    };
    /**
     * Same pattern for the above-value check ivCheckAbove, also bound to tvAboveLab; it marks
     * temperatureChanged as well.
     */
    public final View.OnClickListener weatherSwitchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewClickAspect.trackClick(v);
            binding.ivCheckAbove.setSelected(!binding.ivCheckAbove.isSelected());
            presenter.onCheckChanged(binding.ivCheckAbove.getId(), binding.ivCheckAbove.isSelected());
            temperatureChanged = true;
        }
    };

    /**
     * Same pattern for the change-value check ivCheckChange, also bound to tvChangeLab; this one
     * marks temperatureChanged too.
     */
    public final View.OnClickListener reminderTimeSwitchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewClickAspect.trackClick(v);
            binding.ivCheckChange.setSelected(!binding.ivCheckChange.isSelected());
            presenter.onCheckChanged(binding.ivCheckChange.getId(), binding.ivCheckChange.isSelected());
            temperatureChanged = true;
        }
    };
    // Steps the stored thresholds up or down within their limits and enables the matching reminder
    public final View.OnClickListener stepperClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewClickAspect.trackClick(v);
            // Local alias for presenter. Each branch reaches the views through its view field,
            // cast to this activity.
            CheckChangeHandler handler = presenter;
            int id = v.getId();
            switch (id) {
                case R.id.ivAboveAdd: {
                    // Each tap builds a fresh AlarmPreferences from the application context and
                    // reads the stored value again. The step therefore starts from the saved
                    // number, not from the text shown on screen.
                    AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getContext());
                    int value = (Integer) preferences.getWeatherAlertTemperatureAboveValue().get();
                    // At or above the shared high limit, break leaves only the switch. Nothing is
                    // stored or redrawn, but temperatureChanged is still set after the switch.
                    if (value >= AppUtils.getHighTempLimit()) {
                        break;
                    }
                    // For example, a stored 30 with a high limit above 30 is saved as 31,
                    // formatted through NumberFormatter and shown in tvAbove. The above check is
                    // then switched on and reported to the presenter.
                    int newValue = value + 1;
                    preferences.getWeatherAlertTemperatureAboveValue().set(newValue);
                    String text = NumberFormatter.toDisplayText(NumberFormatter.fromValue(newValue));
                    ((WeatherRemindActivity) handler.view).setAboveText(text);
                    ((WeatherRemindActivity) handler.view).setWeatherEnabled(true);
                    break;
                }
                case R.id.ivAboveMin: {
                    AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getContext());
                    int value = (Integer) preferences.getWeatherAlertTemperatureAboveValue().get();
                    // The floor comes from AppUtils.getLowTempLimit. The same high and low limits
                    // bound both the above and the below values.
                    if (value <= AppUtils.getLowTempLimit()) {
                        break;
                    }
                    value--;
                    preferences.getWeatherAlertTemperatureAboveValue().set(value);
                    String text = NumberFormatter.toDisplayText(NumberFormatter.fromValue(value));
                    ((WeatherRemindActivity) handler.view).setAboveText(text);
                    ((WeatherRemindActivity) handler.view).setWeatherEnabled(true);
                    break;
                }
                // Mirrors the above-value steps for the below value: it updates tvBelow and
                // switches on ivCheckBelow through setTemperatureEnabled.
                case R.id.ivBelowAdd: {
                    AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getContext());
                    int value = (Integer) preferences.getWeatherAlertTemperatureBelowValue().get();
                    if (value >= AppUtils.getHighTempLimit()) {
                        break;
                    }
                    int newValue = value + 1;
                    preferences.getWeatherAlertTemperatureBelowValue().set(newValue);
                    String text = NumberFormatter.toDisplayText(NumberFormatter.fromValue(newValue));
                    ((WeatherRemindActivity) handler.view).setBelowText(text);
                    ((WeatherRemindActivity) handler.view).setTemperatureEnabled(true);
                    break;
                }
                case R.id.ivBelowMin: {
                    AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getContext());
                    int value = (Integer) preferences.getWeatherAlertTemperatureBelowValue().get();
                    if (value <= AppUtils.getLowTempLimit()) {
                        break;
                    }
                    value--;
                    preferences.getWeatherAlertTemperatureBelowValue().set(value);
                    // Besides updating the text and the check, this minus branch also calls
                    // showTemperatureControls to select the below row's label, buttons and text.
                    // The plus branch for the same value does not make that call.
                    String text = NumberFormatter.toDisplayText(NumberFormatter.fromValue(value));
                    ((WeatherRemindActivity) handler.view).setBelowText(text);
                    ((WeatherRemindActivity) handler.view).setTemperatureEnabled(true);
                    ((WeatherRemindActivity) handler.view).showTemperatureControls();
                    break;
                }
                case R.id.ivChangeAdd: {
                    AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getContext());
                    int value = (Integer) preferences.getWeatherAlertTemperatureChangeValue().get();
                    // The upper limit depends on the selected temperature unit
                    if (value >= (((Integer) AlarmClockApplication.getSettings().getTemperatureUnit().get()).intValue() == 0 ? 30 : 86)) {
                        break;
                    }
                    // With temperature unit 0 the change value stops at 30, so 29 steps to 30 and
                    // a further tap breaks; with any other unit the stop is 86. The new value is
                    // shown in tvChange, and ivCheckChange is switched on through
                    // setReminderTimeEnabled.
                    int newValue = value + 1;
                    preferences.getWeatherAlertTemperatureChangeValue().set(newValue);
                    String text = NumberFormatter.toDisplayText(NumberFormatter.fromValue(newValue));
                    ((WeatherRemindActivity) handler.view).setChangeText(text);
                    ((WeatherRemindActivity) handler.view).setReminderTimeEnabled(true);
                    break;
                }
                case R.id.ivChangeMin: {
                    AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getContext());
                    int value = (Integer) preferences.getWeatherAlertTemperatureChangeValue().get();
                    // The lower limit depends on the selected temperature unit
                    if (value <= (((Integer) AlarmClockApplication.getSettings().getTemperatureUnit().get()).intValue() == 0 ? 1 : 33)) {
                        break;
                    }
                    // With unit 0 the floor is 1, otherwise 33. So 34 steps down to 33, and the
                    // next tap at 33 breaks without saving anything.
                    value--;
                    preferences.getWeatherAlertTemperatureChangeValue().set(value);
                    String text = NumberFormatter.toDisplayText(NumberFormatter.fromValue(value));
                    ((WeatherRemindActivity) handler.view).setChangeText(text);
                    ((WeatherRemindActivity) handler.view).setReminderTimeEnabled(true);
                    break;
                }
                default:
                    break;
            }
            // This runs for every id, including taps at a limit and the default case, so even a
            // blocked step counts as a change in the analytics event.
            temperatureChanged = true;
        }
    };

    /**
     * Selects the below row's label, plus and minus buttons and value text.
     * hideTemperatureControls clears these same four views.
     */
    public void showTemperatureControls() {
        binding.tvBelowLab.setSelected(true);
        binding.ivBelowAdd.setSelected(true);
        binding.ivBelowMin.setSelected(true);
        binding.tvBelow.setSelected(true);
    }

    /**
     * Clears the selection on the change row's label, buttons and value text. initView calls it
     * when the change reminder is stored as disabled.
     */
    public void hideTimeControls() {
        binding.tvChangeLab.setSelected(false);
        binding.ivChangeAdd.setSelected(false);
        binding.ivChangeMin.setSelected(false);
        binding.tvChange.setSelected(false);
    }


    /**
     * Sets the above check to the given state and reports it to the presenter without touching any
     * dirty flag. The stepper listener and initView both use it.
     */
    public void setWeatherEnabled(boolean value) {
        binding.ivCheckAbove.setSelected(value);
        presenter.onCheckChanged(binding.ivCheckAbove.getId(),
                binding.ivCheckAbove.isSelected());
    }

    /**
     * Only displays text the caller has already formatted with NumberFormatter; nothing is stored
     * here.
     */
    public void setAboveText(String newValue) {
        binding.tvAbove.setText(newValue);
    }

    /**
     * Counterpart for the below check, used when the below value is stepped or restored as
     * enabled.
     */
    public void setTemperatureEnabled(boolean value) {
        binding.ivCheckBelow.setSelected(value);
        presenter.onCheckChanged(binding.ivCheckBelow.getId(), binding.ivCheckBelow.isSelected());
    }

    public void setBelowText(String newValue) {
        binding.tvBelow.setText(newValue);
    }

    /**
     * Counterpart for the change check, used by the change steppers and by initView.
     */
    public void setReminderTimeEnabled(boolean newValue) {
        binding.ivCheckChange.setSelected(newValue);
        presenter.onCheckChanged(binding.ivCheckChange.getId(), binding.ivCheckChange.isSelected());
    }

    public void setChangeText(String newValue) {
        binding.tvChange.setText(newValue);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; every other key goes straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The event is logged only when at least one flag is set, so leaving the screen
            // without taps sends nothing.
            if (temperatureChanged || weatherChanged || reminderTimeChanged) {
                StringBuilder stringBuilder = new StringBuilder();
                if (temperatureChanged) {
                    stringBuilder.append("Temperaturereminder");
                }
                if (weatherChanged) {
                    // A separator is added only when something precedes it. Temperature plus
                    // reminder-time flags give "Temperaturereminder、Remindertime", and a lone
                    // weather flag gives just "weather".
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("、");
                    }
                    stringBuilder.append("weather");
                }
                if (reminderTimeChanged) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("、");
                    }
                    stringBuilder.append("Remindertime");
                }
                String target = stringBuilder.toString();
                JSONObject params = new JSONObject();
                // JSONObject.put declares a checked JSONException. A failure is only printed, and
                // the event is still logged, possibly without a target.
                try {
                    params.put("target", target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.getInstance().logEvent("SettingWeatherAlert", params);
            }
            // finish() runs on every back press, whether or not anything was logged, and the call
            // then still passes to super.onKeyDown.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_weather_remind;
    }

    @Override
    public void initData() {
        // Each check is wired together with its label. All six plus and minus buttons share
        // stepperClickListener, which tells them apart by view id.
        binding.ivCheckBelow.setOnClickListener(temperatureSwitchListener);
        binding.tvBelowLab.setOnClickListener(temperatureSwitchListener);
        binding.ivCheckAbove.setOnClickListener(weatherSwitchListener);
        binding.tvAboveLab.setOnClickListener(weatherSwitchListener);
        binding.ivCheckChange.setOnClickListener(reminderTimeSwitchListener);
        binding.tvChangeLab.setOnClickListener(reminderTimeSwitchListener);
        binding.ivBelowAdd.setOnClickListener(stepperClickListener);
        binding.ivBelowMin.setOnClickListener(stepperClickListener);
        binding.ivAboveAdd.setOnClickListener(stepperClickListener);
        binding.ivAboveMin.setOnClickListener(stepperClickListener);
        binding.ivChangeAdd.setOnClickListener(stepperClickListener);
        binding.ivChangeMin.setOnClickListener(stepperClickListener);

        // Each weather-type button toggles one name in the stored set. The new state is the
        // opposite of the button's current selection: the name is added or removed, the button is
        // updated, and the whole set is written back before weatherChanged is raised.
        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                CheckChangeHandler handler = presenter;
                boolean selected = !binding.ivClear.isSelected();
                AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getContext());
                // The raw Set cast treats the stored value as a set of strings. Adding a name
                // already present, or removing one that is absent, leaves the set unchanged, so a
                // button and store that disagree end up matching the button's new state.
                Set<String> weatherTypes = (Set) preferences.getWeatherAlertWeathers().get();
                if (selected) {
                    weatherTypes.add("Clear");
                    ((WeatherRemindActivity) handler.view).binding.ivClear.setSelected(true);
                } else {
                    weatherTypes.remove("Clear");
                    ((WeatherRemindActivity) handler.view).binding.ivClear.setSelected(false);
                }
                preferences.getWeatherAlertWeathers().set(weatherTypes);
                weatherChanged = true;
            }
        });

        binding.ivClouds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                CheckChangeHandler handler = presenter;
                boolean selected = !binding.ivClouds.isSelected();
                AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getContext());
                Set<String> weatherTypes = (Set) preferences.getWeatherAlertWeathers().get();
                if (selected) {
                    weatherTypes.add("Clouds");
                    ((WeatherRemindActivity) handler.view).binding.ivClouds.setSelected(true);
                } else {
                    weatherTypes.remove("Clouds");
                    ((WeatherRemindActivity) handler.view).binding.ivClouds.setSelected(false);
                }
                preferences.getWeatherAlertWeathers().set(weatherTypes);
                weatherChanged = true;
            }
        });

        binding.ivDrizzle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                CheckChangeHandler handler = presenter;
                boolean selected = !binding.ivDrizzle.isSelected();
                AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getContext());
                Set<String> weatherTypes = (Set) preferences.getWeatherAlertWeathers().get();
                if (selected) {
                    weatherTypes.add("Drizzle");
                    ((WeatherRemindActivity) handler.view).binding.ivDrizzle.setSelected(true);
                } else {
                    weatherTypes.remove("Drizzle");
                    ((WeatherRemindActivity) handler.view).binding.ivDrizzle.setSelected(false);
                }
                preferences.getWeatherAlertWeathers().set(weatherTypes);
                weatherChanged = true;
            }
        });

        binding.ivRain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                CheckChangeHandler handler = presenter;
                boolean selected = !binding.ivRain.isSelected();
                AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getContext());
                Set<String> weatherTypes = (Set) preferences.getWeatherAlertWeathers().get();
                if (selected) {
                    weatherTypes.add("Rain");
                    ((WeatherRemindActivity) handler.view).binding.ivRain.setSelected(true);
                } else {
                    weatherTypes.remove("Rain");
                    ((WeatherRemindActivity) handler.view).binding.ivRain.setSelected(false);
                }
                preferences.getWeatherAlertWeathers().set(weatherTypes);
                weatherChanged = true;
            }
        });

        // The ivShow button toggles the "Snow" name, both here and in initView.
        binding.ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                CheckChangeHandler handler = presenter;
                boolean selected = !binding.ivShow.isSelected();
                AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getContext());
                Set<String> weatherTypes = (Set) preferences.getWeatherAlertWeathers().get();
                if (selected) {
                    weatherTypes.add("Snow");
                    ((WeatherRemindActivity) handler.view).binding.ivShow.setSelected(true);
                } else {
                    weatherTypes.remove("Snow");
                    ((WeatherRemindActivity) handler.view).binding.ivShow.setSelected(false);
                }
                preferences.getWeatherAlertWeathers().set(weatherTypes);
                weatherChanged = true;
            }
        });

        binding.ivAtmosphere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                CheckChangeHandler handler = presenter;
                boolean selected = !binding.ivAtmosphere.isSelected();
                AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getContext());
                Set<String> weatherTypes = (Set) preferences.getWeatherAlertWeathers().get();
                if (selected) {
                    weatherTypes.add("Atmosphere");
                    ((WeatherRemindActivity) handler.view).binding.ivAtmosphere.setSelected(true);
                } else {
                    weatherTypes.remove("Atmosphere");
                    ((WeatherRemindActivity) handler.view).binding.ivAtmosphere.setSelected(false);
                }
                preferences.getWeatherAlertWeathers().set(weatherTypes);
                weatherChanged = true;
            }
        });

        binding.ivThunderstorm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                CheckChangeHandler handler = presenter;
                boolean selected = !binding.ivThunderstorm.isSelected();
                AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getContext());
                Set<String> weatherTypes = (Set) preferences.getWeatherAlertWeathers().get();
                if (selected) {
                    weatherTypes.add("Thunderstorm");
                    ((WeatherRemindActivity) handler.view).binding.ivThunderstorm.setSelected(true);
                } else {
                    weatherTypes.remove("Thunderstorm");
                    ((WeatherRemindActivity) handler.view).binding.ivThunderstorm.setSelected(false);
                }
                preferences.getWeatherAlertWeathers().set(weatherTypes);
                weatherChanged = true;
            }
        });

        // Both time rows get listeners built with this activity; their click handling lives in
        // those listener classes.
        binding.llCheckTime7P.setOnClickListener(new Alert7AmClickListener(this));
        binding.llCheckTime8P.setOnClickListener(new Alert8PmClickListener(this));
    }

    @Override
    public void initView() {
        // The presenter is created first because setTemperatureEnabled and the other enable
        // setters below call it.
        this.presenter = new CheckChangeHandler(this);
        AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getContext());
        // Each stored value goes through NumberFormatter the same way the steppers format it, so
        // the text at start-up matches what a later step would show.
        int belowValue = (Integer) preferences.getWeatherAlertTemperatureBelowValue().get();
        String belowText = NumberFormatter.toDisplayText(NumberFormatter.fromValue(belowValue));
        ((WeatherRemindActivity) presenter.view).setBelowText(belowText);
        int aboveValue = (Integer) preferences.getWeatherAlertTemperatureAboveValue().get();
        String aboveText = NumberFormatter.toDisplayText(NumberFormatter.fromValue(aboveValue));
        ((WeatherRemindActivity) presenter.view).setAboveText(aboveText);
        int changeValue = (Integer) preferences.getWeatherAlertTemperatureChangeValue().get();
        String changeText = NumberFormatter.toDisplayText(NumberFormatter.fromValue(changeValue));
        ((WeatherRemindActivity) presenter.view).setChangeText(changeText);

        // An enabled flag selects the check and notifies the presenter. A disabled flag only
        // clears the row's label, buttons and text, and leaves the check's own selection as it is.
        boolean belowEnabled = (Boolean) preferences.getWeatherAlertTemperatureBelowEnable().get();
        if (belowEnabled) {
            ((WeatherRemindActivity) presenter.view).setTemperatureEnabled(belowEnabled);
        } else {
            ((WeatherRemindActivity) presenter.view).hideTemperatureControls();
        }
        boolean aboveEnabled = (Boolean) preferences.getWeatherAlertTemperatureAboveEnable().get();
        if (aboveEnabled) {
            ((WeatherRemindActivity) presenter.view).setWeatherEnabled(aboveEnabled);
        } else {
            ((WeatherRemindActivity) presenter.view).hideWeatherControls();
        }
        boolean changeEnabled = (Boolean) preferences.getWeatherAlertTemperatureChangeEnable().get();
        if (changeEnabled) {
            ((WeatherRemindActivity) presenter.view).setReminderTimeEnabled(changeEnabled);
        } else {
            ((WeatherRemindActivity) presenter.view).hideTimeControls();
        }

        // Each of the seven names sets its button's selection to whether the set contains it. This
        // puts the buttons in step with the stored set that the click listeners later edit.
        Set<String> weatherTypes = (Set) preferences.getWeatherAlertWeathers().get();
        if (weatherTypes.contains("Clear")) {
            ((WeatherRemindActivity) presenter.view).binding.ivClear.setSelected(true);
        } else {
            ((WeatherRemindActivity) presenter.view).binding.ivClear.setSelected(false);
        }
        if (weatherTypes.contains("Clouds")) {
            ((WeatherRemindActivity) presenter.view).binding.ivClouds.setSelected(true);
        } else {
            ((WeatherRemindActivity) presenter.view).binding.ivClouds.setSelected(false);
        }
        if (weatherTypes.contains("Drizzle")) {
            ((WeatherRemindActivity) presenter.view).binding.ivDrizzle.setSelected(true);
        } else {
            ((WeatherRemindActivity) presenter.view).binding.ivDrizzle.setSelected(false);
        }
        if (weatherTypes.contains("Atmosphere")) {
            ((WeatherRemindActivity) presenter.view).binding.ivAtmosphere.setSelected(true);
        } else {
            ((WeatherRemindActivity) presenter.view).binding.ivAtmosphere.setSelected(false);
        }
        if (weatherTypes.contains("Rain")) {
            ((WeatherRemindActivity) presenter.view).binding.ivRain.setSelected(true);
        } else {
            ((WeatherRemindActivity) presenter.view).binding.ivRain.setSelected(false);
        }
        if (weatherTypes.contains("Snow")) {
            ((WeatherRemindActivity) presenter.view).binding.ivShow.setSelected(true);
        } else {
            ((WeatherRemindActivity) presenter.view).binding.ivShow.setSelected(false);
        }
        if (weatherTypes.contains("Thunderstorm")) {
            ((WeatherRemindActivity) presenter.view).binding.ivThunderstorm.setSelected(true);
        } else {
            ((WeatherRemindActivity) presenter.view).binding.ivThunderstorm.setSelected(false);
        }

        // The two reminder times are read through AlarmClockApplication.getPreferences rather than
        // a new AlarmPreferences, and only drive the selection of their check icons.
        if ((Boolean) AlarmClockApplication.getPreferences().getWeatherAlert7Am().get()) {
            binding.ivCheckTime7P.setSelected(true);
        } else {
            binding.ivCheckTime7P.setSelected(false);
        }
        if ((Boolean) AlarmClockApplication.getPreferences().getWeatherAlert8Pm().get()) {
            binding.ivCheckTime8P.setSelected(true);
        } else {
            binding.ivCheckTime8P.setSelected(false);
        }
    }

    /**
     * Clears the selection on the above row's four views; initView calls it when the above
     * reminder is stored as disabled.
     */
    public void hideWeatherControls() {
        binding.tvAboveLab.setSelected(false);
        binding.ivAboveAdd.setSelected(false);
        binding.ivAboveMin.setSelected(false);
        binding.tvAbove.setSelected(false);
    }

    /**
     * Clears the same four below-row views that showTemperatureControls selects; initView calls it
     * when the below reminder is stored as disabled.
     */
    public void hideTemperatureControls() {
        binding.tvBelowLab.setSelected(false);
        binding.ivBelowAdd.setSelected(false);
        binding.ivBelowMin.setSelected(false);
        binding.tvBelow.setSelected(false);
    }
}
