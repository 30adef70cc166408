package app.database.internal;

/**
 * Plain key/value pair; the empty constructor leaves both fields null.
 */
public class RemindEntity {

    public String key;

    public String value;

    public RemindEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public RemindEntity() {
    }

}
