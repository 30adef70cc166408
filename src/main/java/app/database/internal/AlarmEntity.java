package app.database.internal;

/**
 * Plain key/value pair; the empty constructor leaves both fields null.
 */
public class AlarmEntity {

    public String key;

    public String value;

    public AlarmEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public AlarmEntity() {
    }

}
