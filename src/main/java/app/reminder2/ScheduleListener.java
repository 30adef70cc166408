/*
 * Marker interface with no methods; implementing it requires nothing.
 */
package app.reminder2;

public interface ScheduleListener {

}
