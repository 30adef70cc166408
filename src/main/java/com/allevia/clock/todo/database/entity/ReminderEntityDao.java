/*
 * A greenDAO data access object that maps reminders to a three-column table: a string key, a
 * string reminder value and a string noteId. Each bindValues overload writes the fields to
 * parameters 1 to 3, and each readEntity overload reads columns offset to offset+2 in the same
 * order. Null fields are left unbound and read back as null. The key is always the entity's own
 * id, so it must be set before insert.
 */
package com.allevia.clock.todo.database.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.internal.DaoSession;
import app.database.internal.ReminderEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;

public class ReminderEntityDao extends AbstractDao<ReminderEntity, String> {

	public static final String TABLENAME = "REMINDER_ENTITY";
	public Query<ReminderEntity> noteRemindersQuery;

	public static class Properties {
		public static final Property Id = new Property(0, String.class, "id", true, "ID");
		public static final Property Reminder = new Property(1, String.class, "reminder", false, "REMINDER");
		/**
		 * NoteId is stored and read as a plain string column, and this class does no lookup on it.
		 */
		public static final Property NoteId = new Property(2, String.class, "noteId", false, "NOTE_ID");
	}

	
	public ReminderEntityDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}
	
	@Override
	public void bindValues(SQLiteStatement stmt, ReminderEntity o) {
		ReminderEntity entity = (ReminderEntity) o;
		// Clearing is required because null fields are skipped. A reused statement would otherwise
		// keep the previous reminder's id, reminder or noteId in place of NULL.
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


	/**
	 * Must bind the same three columns in the same order as the SQLiteStatement overload, or the
	 * two write paths would store different rows.
	 */
	@Override
	public void bindValues(DatabaseStatement stmt, ReminderEntity o) {
		ReminderEntity entity = (ReminderEntity) o;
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

	/**
	 * rowId is discarded, and the key is the caller-supplied id.
	 */
	@Override
	public String updateKeyAfterInsert(ReminderEntity o, long rowId) {
		return ((ReminderEntity) o).id;
	}
	
	@Override
	public String getKey(ReminderEntity o) {
		ReminderEntity entity = (ReminderEntity) o;
		return entity != null ? entity.id : null;
	}

	/**
	 * Constructor arguments are in column order. For example, a row with a NULL NOTE_ID produces
	 * an entity whose noteId is null.
	 */
	@Override
	public ReminderEntity readEntity(Cursor cursor, int offset) {
		return new ReminderEntity(
			cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
		);
	}

	@Override
	public String readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

	/**
	 * Refills all three fields of an existing instance, overwriting any earlier values with the
	 * cursor's contents.
	 */
	@Override
	public void readEntity(Cursor cursor, ReminderEntity o, int offset) {
		ReminderEntity entity = (ReminderEntity) o;
		entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
		entity.reminder = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
		entity.noteId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
	}

	/**
	 * Keyed only when id is non-null, because keys are never generated here.
	 */
	@Override
	public boolean hasKey(ReminderEntity o) {
		return ((ReminderEntity) o).id != null;
	}

	@Override
	public boolean isEntityUpdateable() {
		return true;
	}

}
