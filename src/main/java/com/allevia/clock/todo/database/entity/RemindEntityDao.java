package com.allevia.clock.todo.database.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.internal.DaoSession;
import app.database.internal.KeyValueItem;

import t.c.b.a;
import t.c.b.e;

/**
 * Maps KeyValueItem objects to REMIND_ENTITY. The string ID column is the key.
 */
public class RemindEntityDao extends a {

	public static final String TABLENAME = "REMIND_ENTITY";

	public static class Properties {
		public static final e Id = new e(0, String.class, "id", true, "ID");
		public static final e Remind = new e(1, String.class, "remind", false, "REMIND");
	}


	public RemindEntityDao(t.c.b.h.a config, DaoSession daoSession) {
		super(config, daoSession);
	}
	
	@Override
	public void c(SQLiteStatement stmt, Object o) {
		KeyValueItem entity = (KeyValueItem) o;
		// Clearing first means a null id or remind is stored as NULL, not a value from an earlier
		// row.
		stmt.clearBindings();
 
		String id = entity.id;
		if (id != null) {
			stmt.bindString(1, id);
		}
 
		String remind = entity.remind;
		if (remind != null) {
			stmt.bindString(2, remind);
		}
	}

	@Override
	public void d(t.c.b.f.c stmt, Object o) {
		KeyValueItem entity = (KeyValueItem) o;
		stmt.d();
 
		String id = entity.id;
		if (id != null) {
			stmt.b(1, id);
		}
 
		String remind = entity.remind;
		if (remind != null) {
			stmt.b(2, remind);
		}
	}

	/**
	 * The key is the entity's id, so rowId is ignored.
	 */
	@Override
	public Object q(Object o, long rowId) {
		return ((KeyValueItem) o).id;
	}
	
	@Override
	public Object h(Object o) {
		KeyValueItem entity = (KeyValueItem) o;
		return entity != null ? entity.id : null;
	}    

	@Override
	public Object o(Cursor cursor, int offset) {
		// The arguments follow column order: id, then remind. NULL becomes null.
		return new KeyValueItem(
			cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)
		);
	}

	@Override
	public Object p(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

}
