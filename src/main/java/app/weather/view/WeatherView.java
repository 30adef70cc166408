/*
 * Empty interface for the presenter's view; the presenter casts every use of it to
 * WeatherFragment.
 */
package app.weather.view;

public interface WeatherView {
}
