package app.provider;

import android.net.Uri;

/**
 * All members are static final constants; the class holds no instance state.
 */
public class ProviderUris {
    /*===============================================AlarmProvider========================================================*/
    public static final Uri alarmInsertUri = Uri.parse("content://com.allevia.clock.todo.database.provider.AlarmProvider/Alarm/Insert");

    public static final Uri alarmDeleteUri = Uri.parse("content://com.allevia.clock.todo.database.provider.AlarmProvider/Alarm/Delete");

    public static final Uri alarmUpdateUri = Uri.parse("content://com.allevia.clock.todo.database.provider.AlarmProvider/Alarm/Update");

    public static final Uri alarmQueryAllUri = Uri.parse("content://com.allevia.clock.todo.database.provider.AlarmProvider/Alarm/QueryAll");

    /**
     * Shares the Alarm table path with QueryAll and differs only in the last segment.
     */
    public static final Uri alarmQueryByIdUri = Uri.parse("content://com.allevia.clock.todo.database.provider.AlarmProvider/Alarm/QueryById");
    /*===============================================ReminderProvider========================================================*/
    public static final Uri reminderInsertUri = Uri.parse("content://com.allevia.clock.todo.database.provider.ReminderProvider/Reminder/Insert");

    /**
     * Reminder and Remind differ by a few letters but use different authorities and table names,
     * so picking the wrong constant reaches a different provider without any error here.
     */
    public static final Uri reminderDeleteUri = Uri.parse("content://com.allevia.clock.todo.database.provider.ReminderProvider/Reminder/Delete");

    public static final Uri reminderUpdateUri = Uri.parse("content://com.allevia.clock.todo.database.provider.ReminderProvider/Reminder/Update");

    public static final Uri reminderQueryAllUri = Uri.parse("content://com.allevia.clock.todo.database.provider.ReminderProvider/Reminder/QueryAll");

    public static final Uri reminderQueryByIdUri = Uri.parse("content://com.allevia.clock.todo.database.provider.ReminderProvider/Reminder/QueryById");
    /*===============================================RemindProvider========================================================*/
    public static final Uri remindInsertUri = Uri.parse("content://com.allevia.clock.todo.database.provider.RemindProvider/Remind/Insert");

    public static final Uri remindDeleteUri = Uri.parse("content://com.allevia.clock.todo.database.provider.RemindProvider/Remind/Delete");

    public static final Uri remindUpdateUri = Uri.parse("content://com.allevia.clock.todo.database.provider.RemindProvider/Remind/Update");

    public static final Uri remindQueryAllUri = Uri.parse("content://com.allevia.clock.todo.database.provider.RemindProvider/Remind/QueryAll");

    /**
     * Completes the Remind group with the same five-operation pattern as the Alarm and Reminder
     * groups.
     */
    public static final Uri remindQueryByIdUri = Uri.parse("content://com.allevia.clock.todo.database.provider.RemindProvider/Remind/QueryById");
}
