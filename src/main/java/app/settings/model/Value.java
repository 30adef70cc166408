/*
 * Marker interface with no methods, used as the type of Choice.value.
 */
package app.settings.model;

public interface Value {
}
