/*
 * A greenDAO data access object for a two-column table that holds a string key and a string remind
 * value. The bindValues overloads write id and remind to parameters 1 and 2. readEntity and
 * readKey read them back from cursor columns offset and offset+1. Keys always come from the
 * entity's id field, so an entity must have an id before it is inserted.
 */
package com.allevia.clock.todo.database.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.internal.DaoSession;
import app.database.internal.RemindEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps RemindEntity objects to REMIND_ENTITY. The string ID column is the key.
 */
public class RemindEntityDao extends AbstractDao<RemindEntity, String> {

	public static final String TABLENAME = "REMIND_ENTITY";

	public static class Properties {
		/**
		 * Ordinal 0 is the primary key column, and ordinal 1 is the remind column.
		 */
		public static final Property Id = new Property(0, String.class, "id", true, "ID");
		public static final Property Remind = new Property(1, String.class, "remind", false, "REMIND");
	}


	public RemindEntityDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}
	
	@Override
	public void bindValues(SQLiteStatement stmt, RemindEntity o) {
		RemindEntity entity = (RemindEntity) o;
		// Clearing is needed because null fields are not bound. Without it, a reused statement
		// would keep the last entity's value where NULL belongs.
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
	public void bindValues(DatabaseStatement stmt, RemindEntity o) {
		RemindEntity entity = (RemindEntity) o;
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

	/**
	 * The SQLite rowId is ignored, and the key remains the string id the entity was given.
	 */
	@Override
	public String updateKeyAfterInsert(RemindEntity o, long rowId) {
		return ((RemindEntity) o).id;
	}
	
	@Override
	public String getKey(RemindEntity o) {
		RemindEntity entity = (RemindEntity) o;
		return entity != null ? entity.id : null;
	}    

	/**
	 * A NULL column becomes a null field. With offset 0, columns 0 and 1 fill id and remind.
	 */
	@Override
	public RemindEntity readEntity(Cursor cursor, int offset) {
		return new RemindEntity(
			cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)
		);
	}

	@Override
	public String readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

	@Override
	public void readEntity(Cursor cursor, RemindEntity o, int offset) {
		RemindEntity entity = (RemindEntity) o;
		entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
		entity.remind = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
	}

	/**
	 * An entity with a null id reports no key, and this class never assigns one.
	 */
	@Override
	public boolean hasKey(RemindEntity o) {
		return ((RemindEntity) o).id != null;
	}

	@Override
	public boolean isEntityUpdateable() {
		return true;
	}

}
