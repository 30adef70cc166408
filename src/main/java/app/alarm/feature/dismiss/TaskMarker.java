/*
 * Empty marker interface; TaskHolder keeps one value of this type.
 */
package app.alarm.feature.dismiss;

public interface TaskMarker
{
}
