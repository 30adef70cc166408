package app.database.internal;

/**
 * Row of REMIND_ENTITY: the id and the JSON; the empty constructor leaves both fields null.
 */
public class RemindEntity {

    public String id;

    public String remind;

    public RemindEntity(String id, String remind) {
        this.id = id;
        this.remind = remind;
    }

    public RemindEntity() {
    }

}
