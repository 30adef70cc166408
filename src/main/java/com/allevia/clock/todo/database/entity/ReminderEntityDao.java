package com.allevia.clock.todo.database.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.internal.DaoSession;
import app.database.internal.ReminderEntity;

import t.c.b.a;
import t.c.b.i.e;

/**
 * Maps ReminderEntity objects to REMINDER_ENTITY. The string ID column is the key, and NOTE_ID
 * holds a note id as plain text.
 */
public class ReminderEntityDao extends a {

	public static final String TABLENAME = "REMINDER_ENTITY";
	public e<ReminderEntity> query;

	public static class Properties {
		public static final t.c.b.e Id = new t.c.b.e(0, String.class, "id", true, "ID");
		public static final t.c.b.e Reminder = new t.c.b.e(1, String.class, "reminder", false, "REMINDER");
		public static final t.c.b.e NoteId = new t.c.b.e(2, String.class, "noteId", false, "NOTE_ID");
	}

	
	public ReminderEntityDao(t.c.b.h.a config, DaoSession daoSession) {
		super(config, daoSession);
	}
	
	@Override
	public void c(SQLiteStatement stmt, Object o) {
		ReminderEntity entity = (ReminderEntity) o;
		// Clearing first means a null field is stored as NULL. Positions 1 to 3 are ID, REMINDER
		// and NOTE_ID.
		stmt.clearBindings();
 
		String id = entity.id;
		if (id != null) {
			stmt.bindString(1, id);
		}
 
		String remind = entity.reminder;
		if (remind != null) {
			stmt.bindString(2, remind);
		}
 
		String noteId = entity.noteId;
		if (noteId != null) {
			stmt.bindString(3, noteId);
		}
	}


	@Override
	public void d(t.c.b.f.c stmt, Object o) {
		ReminderEntity entity = (ReminderEntity) o;
		stmt.d();
 
		String id = entity.id;
		if (id != null) {
			stmt.b(1, id);
		}
 
		String remind = entity.reminder;
		if (remind != null) {
			stmt.b(2, remind);
		}
 
		String noteId = entity.noteId;
		if (noteId != null) {
			stmt.b(3, noteId);
		}
	}

	/**
	 * The key is the entity's id, so rowId is ignored.
	 */
	@Override
	public Object q(Object o, long rowId) {
		return ((ReminderEntity) o).id;
	}
	
	@Override
	public Object h(Object o) {
		ReminderEntity entity = (ReminderEntity) o;
		return entity != null ? entity.id : null;
	}

	@Override
	public Object o(Cursor cursor, int offset) {
		// The arguments follow column order: id, reminder, noteId. Each NULL column becomes null.
		return new ReminderEntity(
			cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
		);
	}

	@Override
	public Object p(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

}
