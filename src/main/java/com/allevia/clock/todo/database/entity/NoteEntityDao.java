/*
 * A greenDAO data access object that maps notes to a nine-column table keyed by a string id. The
 * bindValues overloads write the fields into statement parameters 1 to 9, and the readEntity
 * overloads read them back from cursor offsets 0 to 8, so both sides must keep the same column
 * order. Null fields are left unbound and come back as null, and the lock flag is stored as an
 * integer. The constructor keeps the DaoSession so that attachEntity can give it to each note
 * entity greenDAO attaches.
 */
package com.allevia.clock.todo.database.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.internal.DaoSession;
import app.database.internal.NoteEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NoteEntityDao extends AbstractDao<NoteEntity, String> {

	public static final String TABLENAME = "NOTE_ENTITY";
	/**
	 * Set once in the constructor and handed to each entity in attachEntity.
	 */
	public DaoSession daoSession;

	/**
	 * Ordinals 0 to 8 equal the cursor offsets read in readEntity, and each bind index is the
	 * ordinal plus one. Adding a column means updating all four binding and reading methods at the
	 * same position.
	 */
	public static class Properties {
		public static final Property Id = new Property(0, String.class, "id", true, "ID");
		public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
		public static final Property Content = new Property(2, String.class, "content", false, "CONTENT");
		public static final Property CreateTime = new Property(3, Long.class, "createTime", false, "CREATE_TIME");
		public static final Property EditTime = new Property(4, Long.class, "editTime", false, "EDIT_TIME");
		/**
		 * Lock is a Boolean field kept in an integer column as 1 or 0.
		 */
		public static final Property Lock = new Property(5, Boolean.class, "lock", false, "LOCK");
		public static final Property Color = new Property(6, Integer.class, "color", false, "COLOR");
		public static final Property Additional = new Property(7, String.class, "additional", false, "ADDITIONAL");
		public static final Property ThemeId = new Property(8, String.class, "themeId", false, "THEME_ID");
	}

	
	public NoteEntityDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
		this.daoSession = daoSession;
	}

	/**
	 * Gives the entity this DAO's session, so the entity holds a reference to the session that
	 * loaded or stored it.
	 */
	@Override
    public void attachEntity(NoteEntity entity) {
		((NoteEntity) entity).daoSession = daoSession;
	}
    
	/** @inheritdoc */
	@Override
	public void bindValues(SQLiteStatement stmt, NoteEntity o) {
		NoteEntity entity = (NoteEntity) o;
		// Clearing is required because null fields are skipped. Without it, a reused statement
		// would carry the previous note's value into a slot that should be NULL.
		stmt.clearBindings();
 
		String id = entity.id;
		if (id != null) {
			stmt.bindString(1, id);
		}
 
		String title = entity.title;
		if (title != null) {
			stmt.bindString(2, title);
		}
 
		String content = entity.content;
		if (content != null) {
			stmt.bindString(3, content);
		}
 
		Long createTime = entity.createTime;
		if (createTime != null) {
			stmt.bindLong(4, createTime);
		}
 
		Long editTime = entity.editTime;
		if (editTime != null) {
			stmt.bindLong(5, editTime);
		}
 
		Boolean lock = entity.lock;
		if (lock != null) {
			// true is stored as 1 and false as 0, and null leaves the column NULL. The flag
			// therefore has three possible states in the table.
			stmt.bindLong(6, lock ? 1L: 0L);
		}
 
		Integer color = entity.color;
		if (color != null) {
			// The Integer is widened to long for binding and read back with getInt, so a value
			// such as -1 comes back unchanged.
			stmt.bindLong(7, color);
		}
 
		String additional = entity.additional;
		if (additional != null) {
			stmt.bindString(8, additional);
		}
 
		String themeId = entity.themeId;
		if (themeId != null) {
			stmt.bindString(9, themeId);
		}
	}

	/** @inheritdoc */
	@Override
	public void bindValues(DatabaseStatement stmt, NoteEntity o) {
		// Mirrors the SQLiteStatement overload parameter for parameter. The two must stay
		// identical, or rows written through one path would differ from rows written through the
		// other.
		NoteEntity entity = (NoteEntity) o;
		stmt.clearBindings();
 
		String id = entity.id;
		if (id != null) {
			stmt.bindString(1, id);
		}
 
		String title = entity.title;
		if (title != null) {
			stmt.bindString(2, title);
		}
 
		String content = entity.content;
		if (content != null) {
			stmt.bindString(3, content);
		}
 
		Long createTime = entity.createTime;
		if (createTime != null) {
			stmt.bindLong(4, createTime);
		}
 
		Long editTime = entity.editTime;
		if (editTime != null) {
			stmt.bindLong(5, editTime);
		}
 
		Boolean lock = entity.lock;
		if (lock != null) {
			stmt.bindLong(6, lock ? 1L: 0L);
		}
 
		Integer color = entity.color;
		if (color != null) {
			stmt.bindLong(7, color);
		}
 
		String additional = entity.additional;
		if (additional != null) {
			stmt.bindString(8, additional);
		}
 
		String themeId = entity.themeId;
		if (themeId != null) {
			stmt.bindString(9, themeId);
		}
	}

	/**
	 * rowId is ignored, and the note's key is always the id it already carries.
	 */
	@Override
	public String updateKeyAfterInsert(NoteEntity o, long rowId) {
		return ((NoteEntity) o).id;
	}
	
	/** @inheritdoc */
	@Override
	public String getKey(NoteEntity o) {
		NoteEntity entity = (NoteEntity) o;
		return entity != null ? entity.id : null;
	}    

	/**
	 * Arguments follow column order 0 to 8 from offset. Any nonzero lock value reads as true, for
	 * example 1 gives true and 0 gives false, while NULL gives null.
	 */
	@Override
	public NoteEntity readEntity(Cursor cursor, int offset) {
		return new NoteEntity(
			cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
			cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
			cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
			cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0,
			cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6),
			cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
			cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8)
		);
	}

	@Override
	public String readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

	/**
	 * Overwrites every field of an existing instance, including setting it to null where the
	 * column is NULL, so no stale value from the previous content survives.
	 */
	@Override
	public void readEntity(Cursor cursor, NoteEntity o, int offset) {
		NoteEntity entity = (NoteEntity) o;
		entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
		entity.title = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
		entity.content = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
		entity.createTime = cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
		entity.editTime = cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4);
		entity.lock = cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0;
		entity.color = cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6);
		entity.additional = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
		entity.themeId = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
	}

	/**
	 * A note is keyed only when its id is non-null.
	 */
	@Override
	public boolean hasKey(NoteEntity o) {
		return ((NoteEntity) o).id != null;
	}

	@Override
	public boolean isEntityUpdateable() {
		return true;
	}

}
