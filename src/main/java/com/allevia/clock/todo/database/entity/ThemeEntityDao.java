/*
 * A greenDAO data access object for a three-column table of themes: a string key, an integer type
 * and a string theme value. Each bindValues overload writes the fields to parameters 1 to 3, and
 * each readEntity overload and readKey read columns from a cursor offset in the same order. Null
 * fields stay unbound and read back as null. The key is always the entity's id, never the SQLite
 * row id.
 */
package com.allevia.clock.todo.database.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.internal.DaoSession;
import app.database.internal.ThemeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ThemeEntityDao extends AbstractDao<ThemeEntity, String> {

	public static final String TABLENAME = "THEME_ENTITY";

	public static class Properties {
		public static final Property Id = new Property(0, String.class, "id", true, "ID");
		/**
		 * Type is kept as an integer column. It is bound with bindLong and read with getInt.
		 */
		public static final Property Type = new Property(1, Integer.class, "type", false, "TYPE");
		public static final Property Theme = new Property(2, String.class, "theme", false, "THEME");
	}


	public ThemeEntityDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}
	
	@Override
	public void bindValues(SQLiteStatement stmt, ThemeEntity o) {
		ThemeEntity entity = (ThemeEntity) o;
		// Null fields are skipped, so clearing prevents a reused statement from carrying a
		// previous theme's values into slots that should be NULL.
		stmt.clearBindings();

		String id = entity.id;
		if (id != null) {
			stmt.bindString(1, id);
		}
 
		Integer type = entity.type;
		if (type != null) {
			// The Integer is widened to long for binding. A value such as 2 is stored as 2 and
			// read back as 2 by getInt.
			stmt.bindLong(2, type);
		}
 
		String theme = entity.theme;
		if (theme != null) {
			stmt.bindString(3, theme);
		}
	}

	/**
	 * Keeps the same bind order as the SQLiteStatement overload, and changes must be made to both.
	 */
	@Override
	public void bindValues(DatabaseStatement stmt, ThemeEntity o) {
		ThemeEntity entity = (ThemeEntity) o;
		stmt.clearBindings();
 
		String id = entity.id;
		if (id != null) {
			stmt.bindString(1, id);
		}
 
		Integer type = entity.type;
		if (type != null) {
			stmt.bindLong(2, type);
		}
 
		String theme = entity.theme;
		if (theme != null) {
			stmt.bindString(3, theme);
		}
	}

	/**
	 * rowId is ignored, and the theme keeps the id it was given.
	 */
	@Override
	public String updateKeyAfterInsert(ThemeEntity o, long rowId) {
		return ((ThemeEntity) o).id;
	}
	
	@Override
	public String getKey(ThemeEntity o) {
		ThemeEntity entity = (ThemeEntity) o;
		return entity != null ? entity.id : null;
	}    

	/**
	 * Arguments follow column order from offset, and each NULL column yields null, including type.
	 */
	@Override
	public ThemeEntity readEntity(Cursor cursor, int offset) {
		return new ThemeEntity(
			cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
			cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
		);
	}

	@Override
	public String readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

	/**
	 * Overwrites id, type and theme of an existing instance from the cursor.
	 */
	@Override
	public void readEntity(Cursor cursor, ThemeEntity o, int offset) {
		ThemeEntity entity = (ThemeEntity) o;
		entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
		entity.type = cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1);
		entity.theme = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
	}

	/**
	 * A theme is keyed only when its id is non-null.
	 */
	@Override
	public boolean hasKey(ThemeEntity o) {
		return ((ThemeEntity) o).id != null;
	}

	@Override
	public boolean isEntityUpdateable() {
		return true;
	}

}
