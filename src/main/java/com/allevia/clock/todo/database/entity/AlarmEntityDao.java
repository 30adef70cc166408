/*
 * A greenDAO data access object for a two-column table that holds a string key and a string alarm
 * value. Each bindValues overload copies the entity's fields into statement parameters 1 and 2 in
 * column order. Each readEntity overload and readKey read the same columns back from a cursor,
 * starting at a caller-given offset. The key is always the entity's own id and never the SQLite
 * row id, so callers must set id before inserting.
 */
package com.allevia.clock.todo.database.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.internal.DaoSession;
import app.database.internal.AlarmEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps AlarmEntity objects to ALARM_ENTITY. The string ID column is the key.
 */
public class AlarmEntityDao extends AbstractDao<AlarmEntity, String> {

	public static final String TABLENAME = "ALARM_ENTITY";

	public static class Properties {
		/**
		 * Ordinals 0 and 1 are the cursor offsets used by readEntity, and bind indices are one
		 * higher.
		 */
		public static final Property Id = new Property(0, String.class, "id", true, "ID");
		public static final Property Alarm = new Property(1, String.class, "alarm", false, "ALARM");
	}


	public AlarmEntityDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}
	
	/** @inheritdoc */
	@Override
	public void bindValues(SQLiteStatement stmt, AlarmEntity o) {
		AlarmEntity entity = (AlarmEntity) o;
		// Clearing first matters because a field that is null is simply not bound. Without the
		// clear, a reused statement would keep the previous entity's value in that slot instead of
		// the NULL that SQLite gives an unbound parameter.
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
	public void bindValues(DatabaseStatement stmt, AlarmEntity o) {
		AlarmEntity entity = (AlarmEntity) o;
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

	/**
	 * The rowId SQLite assigned is ignored and the key stays the caller-supplied id. An entity
	 * inserted with a null id therefore remains without a key.
	 */
	@Override
	public String updateKeyAfterInsert(AlarmEntity o, long rowId) {
		return ((AlarmEntity) o).id;
	}
	
	/** @inheritdoc */
	@Override
	public String getKey(AlarmEntity o) {
		AlarmEntity entity = (AlarmEntity) o;
		return entity != null ? entity.id : null;
	}    

	/**
	 * Columns are read relative to offset, so offset 0 reads columns 0 and 1, and offset 3 would
	 * read columns 3 and 4 of a joined row. A NULL column becomes a null field.
	 */
	@Override
	public AlarmEntity readEntity(Cursor cursor, int offset) {
		return new AlarmEntity(
			cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)
		);
	}

	@Override
	public String readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

	@Override
	public void readEntity(Cursor cursor, AlarmEntity o, int offset) {
		AlarmEntity entity = (AlarmEntity) o;
		entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
		entity.alarm = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
	}

	/**
	 * An entity counts as keyed only when id is non-null; the key comes from the entity and is
	 * never generated.
	 */
	@Override
	public boolean hasKey(AlarmEntity o) {
		return ((AlarmEntity) o).id != null;
	}

	@Override
	public boolean isEntityUpdateable() {
		return true;
	}

}
