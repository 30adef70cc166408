package app.database.internal;

/**
 * Row of ALARM_ENTITY: the id and the JSON; the empty constructor leaves both fields null.
 */
public class AlarmEntity {

    public String id;

    public String alarm;

    public AlarmEntity(String id, String alarm) {
        this.id = id;
        this.alarm = alarm;
    }

    public AlarmEntity() {
    }

}
