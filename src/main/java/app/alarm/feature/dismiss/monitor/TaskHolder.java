/*
 * Keeps one TaskMarker, given at construction, in a mutable public field.
 */
package app.alarm.feature.dismiss.monitor;

import app.alarm.feature.dismiss.TaskMarker;

public class TaskHolder
{

    public TaskMarker task;

    public TaskHolder(TaskMarker task)
    {
        this.task = task;
    }
}
