/*
 * Marker interface with no methods; the presenter casts it to ChangeFCActivity.
 */
package app.settings.fc;

public interface ChangeFCView {
}
