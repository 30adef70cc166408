/*
 * Serves the ALARM_ENTITY table through the ContentProvider interface. Each call acts only when
 * the incoming Uri equals one fixed ProviderUris constant; any other Uri gets null or 0. Reads run
 * raw SQL on DatabaseManager's db. Insert and update both build an AlarmEntity from the id and
 * alarm columns of the ContentValues and hand it to the DAO's insertOrReplace, so the two calls
 * store rows the same way. Delete compiles a statement on the underlying SQLiteDatabase so it can
 * report how many rows went.
 */
package com.allevia.clock.todo.database.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.allevia.clock.todo.database.entity.AlarmEntityDao;

import app.database.DatabaseManager;
import app.database.internal.AlarmEntity;
import app.provider.ProviderUris;

public class AlarmProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded; the database is reached later, on each
        // call, through the DatabaseManager singleton.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Matching is by exact Uri equality, so a Uri with an appended id falls through to null.
        // The projection and sortOrder arguments are not used.
        if (ProviderUris.alarmQueryAllUri.equals(uri)) {
            String sq = "SELECT * FROM ALARM_ENTITY";
            return DatabaseManager.getInstance().db
                    .rawQuery(sq, null);
        } else if (ProviderUris.alarmQueryByIdUri.equals(uri)) {
            // The caller's selection becomes the whole WHERE clause and must be a non-empty
            // condition; its ? placeholders are filled from selectionArgs.
            String sql = "SELECT * FROM ALARM_ENTITY WHERE " + selection;
            return DatabaseManager.getInstance().db
                    .rawQuery(sql, selectionArgs);
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (ProviderUris.alarmInsertUri.equals(uri)) {
            String id = values.getAsString(AlarmEntityDao.Properties.Id.columnName);
            String alarm = values.getAsString(AlarmEntityDao.Properties.Alarm.columnName);
            AlarmEntity keyValue = new AlarmEntity(id, alarm);
            // insertOrReplace replaces a conflicting row instead of failing, so inserting an id
            // that already exists overwrites that row.
            long rowId = DatabaseManager.getInstance().daoSession.alarmEntityDao.insertOrReplace(keyValue);
            // A positive row id is appended to the request Uri, for example rowId 7 gives the
            // insert Uri followed by /7; otherwise the Uri is returned unchanged.
            if (rowId > 0) {
                return ContentUris.withAppendedId(uri, rowId);
            }
            return uri;
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (ProviderUris.alarmDeleteUri.equals(uri)) {
            String sql = "DELETE FROM ALARM_ENTITY WHERE " + selection;
            // The statement runs the same SQL and reports how many rows it deleted.
            try (SQLiteStatement statement = ((SQLiteDatabase) DatabaseManager.getInstance().db.getRawDatabase()).compileStatement(sql)) {
                // Each selectionArgs entry is bound as a string, in order, to the ? placeholders
                // in selection.
                statement.bindAllArgsAsStrings(selectionArgs);
                return statement.executeUpdateDelete();
            }
        }
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (ProviderUris.alarmUpdateUri.equals(uri)) {
            String id = values.getAsString(AlarmEntityDao.Properties.Id.columnName);
            String alarm = values.getAsString(AlarmEntityDao.Properties.Alarm.columnName);
            AlarmEntity keyValue = new AlarmEntity(id, alarm);
            // The selection and selectionArgs are ignored: the row is chosen by the id inside
            // values, and if no such row exists it is inserted.
            long res = DatabaseManager.getInstance().daoSession.alarmEntityDao.insertOrReplace(keyValue);
            // Any positive result is reported as exactly one changed row.
            if (res > 0) {
                return 1;
            }
        }
        return 0;
    }
}
