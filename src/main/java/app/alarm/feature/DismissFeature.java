/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package app.alarm.feature;

public interface DismissFeature
{
}
