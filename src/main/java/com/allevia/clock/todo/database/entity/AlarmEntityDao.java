package com.allevia.clock.todo.database.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.internal.DaoSession;
import app.database.internal.KeyValue;

import t.c.b.a;
import t.c.b.e;

/**
 * Maps KeyValue objects to ALARM_ENTITY. The string ID column is the key.
 */
public class AlarmEntityDao extends a {

	public static final String TABLENAME = "ALARM_ENTITY";

	public static class Properties {
		public static final e Id = new e(0, String.class, "id", true, "ID");
		public static final e Alarm = new e(1, String.class, "alarm", false, "ALARM");
	}


	public AlarmEntityDao(t.c.b.h.a config, DaoSession daoSession) {
		super(config, daoSession);
	}
	
	/** @inheritdoc */
	@Override
	public void c(SQLiteStatement stmt, Object o) {
		KeyValue entity = (KeyValue) o;
		// Clearing first matters because a null field is skipped, not bound. Without it, a value
		// left from an earlier row could stay at that position instead of NULL.
		stmt.clearBindings();
 
		String id = entity.id;
		if (id != null) {
			stmt.bindString(1, id);
		}
 
		String timer = entity.alarm;
		if (timer != null) {
			stmt.bindString(2, timer);
		}
	}

	/** @inheritdoc */
	@Override
	public void d(t.c.b.f.c stmt, Object o) {
		KeyValue entity = (KeyValue) o;
		stmt.d();
 
		String id = entity.id;
		if (id != null) {
			stmt.b(1, id);
		}
 
		String timer = entity.alarm;
		if (timer != null) {
			stmt.b(2, timer);
		}
	}

	/**
	 * The key is the entity's own id, so the SQLite rowId is ignored.
	 */
	@Override
	public Object q(Object o, long rowId) {
		return ((KeyValue) o).id;
	}
	
	/** @inheritdoc */
	@Override
	public Object h(Object o) {
		KeyValue entity = (KeyValue) o;
		return entity != null ? entity.id : null;
	}    

	@Override
	public Object o(Cursor cursor, int offset) {
		// Columns are read from offset in Properties order. NULL becomes a null field.
		return new KeyValue(
			cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)
		);
	}

	@Override
	public Object p(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

}
