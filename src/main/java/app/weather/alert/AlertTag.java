/*
 * An empty interface that declares no methods or constants.
 */
package app.weather.alert;

public interface AlertTag {
}
