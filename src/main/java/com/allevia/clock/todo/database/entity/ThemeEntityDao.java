package com.allevia.clock.todo.database.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.internal.DaoSession;
import app.database.internal.ThemeEntity;

import t.c.b.a;
import t.c.b.e;

/**
 * Maps ThemeEntity objects to THEME_ENTITY. The string ID column is the key.
 */
public class ThemeEntityDao extends a {

	public static final String TABLENAME = "THEME_ENTITY";

	public static class Properties {
		public static final e Id = new e(0, String.class, "id", true, "ID");
		public static final e Type = new e(1, Integer.class, "type", false, "TYPE");
		public static final e Theme = new e(2, String.class, "theme", false, "THEME");
	}


	public ThemeEntityDao(t.c.b.h.a config, DaoSession daoSession) {
		super(config, daoSession);
	}
	
	@Override
	public void c(SQLiteStatement stmt, Object o) {
		ThemeEntity entity = (ThemeEntity) o;
		// Clearing first means a null field is stored as NULL. Positions 1 to 3 are ID, TYPE and
		// THEME.
		stmt.clearBindings();

		String id = entity.id;
		if (id != null) {
			stmt.bindString(1, id);
		}
 
		Integer type = entity.type;
		if (type != null) {
			// The Integer type is widened to long for binding. It is read back with getInt.
			stmt.bindLong(2, type);
		}
 
		String theme = entity.theme;
		if (theme != null) {
			stmt.bindString(3, theme);
		}
	}

	@Override
	public void d(t.c.b.f.c stmt, Object o) {
		ThemeEntity entity = (ThemeEntity) o;
		stmt.d();
 
		String id = entity.id;
		if (id != null) {
			stmt.b(1, id);
		}
 
		Integer type = entity.type;
		if (type != null) {
			stmt.c(2, type);
		}
 
		String theme = entity.theme;
		if (theme != null) {
			stmt.b(3, theme);
		}
	}

	@Override
	public Object q(Object o, long rowId) {
		return ((ThemeEntity) o).id;
	}
	
	@Override
	public Object h(Object o) {
		ThemeEntity entity = (ThemeEntity) o;
		return entity != null ? entity.id : null;
	}    

	@Override
	public Object o(Cursor cursor, int offset) {
		// The arguments follow column order: id, type, theme. Each NULL column becomes null.
		return new ThemeEntity(
			cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
			cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
		);
	}

	@Override
	public Object p(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

}
