package app.database.internal;

/**
 * Row of REMINDER_ENTITY: a note reminder's id, its JSON and the id of its note.
 */
public class ReminderEntity {

    public String id;

    public String reminder;

    public String noteId;

    public ReminderEntity(String id, String reminder, String noteId) {
        this.id = id;
        this.reminder = reminder;
        this.noteId = noteId;
    }

    public ReminderEntity() {
    }
}
