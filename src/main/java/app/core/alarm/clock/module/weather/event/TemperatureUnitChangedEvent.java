package app.core.alarm.clock.module.weather.event;

import app.base.BaseItem;

/**
 * Posted after the temperature unit is switched between Celsius and Fahrenheit.
 */
public class TemperatureUnitChangedEvent extends BaseItem {
}
