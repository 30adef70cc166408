/*
 * Empty interface; DismissLog keeps a value of this type as its view.
 */
package app.alarm.feature.dismiss;

public interface DismissPhase
{
}
