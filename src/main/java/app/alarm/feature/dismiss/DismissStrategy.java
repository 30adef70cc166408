/*
 * Empty interface; MotionMonitor casts its value of this type to DismissActivity.
 */
package app.alarm.feature.dismiss;

public interface DismissStrategy
{
}
