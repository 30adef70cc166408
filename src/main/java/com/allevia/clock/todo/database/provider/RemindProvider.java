/*
 * Gives other components access to the REMIND_ENTITY table through the ContentProvider interface.
 * It answers only Uris that exactly equal the matching ProviderUris constants and returns null or
 * 0 for anything else. Queries are raw SQL on DatabaseManager's db. Insert and update both turn
 * the id and remind columns of the ContentValues into a RemindEntity and store it with the DAO's
 * insertOrReplace. Delete runs a compiled statement on the underlying SQLiteDatabase to get the
 * number of rows removed.
 */
package com.allevia.clock.todo.database.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.allevia.clock.todo.database.entity.RemindEntityDao;

import app.database.DatabaseManager;
import app.database.internal.RemindEntity;
import app.provider.ProviderUris;

public class RemindProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // The provider reports itself ready at once; no database work happens until a call
        // arrives.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only an exactly equal Uri matches, and the projection and sortOrder are never applied:
        // every column comes back in the table's own order.
        if (ProviderUris.remindQueryAllUri.equals(uri)) {
            String sq = "SELECT * FROM REMIND_ENTITY";
            return DatabaseManager.getInstance().db
                    .rawQuery(sq, null);
        } else if (ProviderUris.remindQueryByIdUri.equals(uri)) {
            // The selection text is appended as the WHERE condition, so it must be non-empty;
            // selectionArgs supply its ? values.
            String sql = "SELECT * FROM REMIND_ENTITY WHERE " + selection;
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
        if (ProviderUris.remindInsertUri.equals(uri)) {
            String id = values.getAsString(RemindEntityDao.Properties.Id.columnName);
            String remind = values.getAsString(RemindEntityDao.Properties.Remind.columnName);
            RemindEntity keyValue = new RemindEntity(id, remind);
            // An existing row with the same key is overwritten rather than rejected.
            long rowId = DatabaseManager.getInstance().daoSession.remindEntityDao.insertOrReplace(keyValue);
            // A positive row id is added to the end of the Uri, so row 3 yields the insert Uri
            // plus /3; any other result returns the plain Uri.
            if (rowId > 0) {
                return ContentUris.withAppendedId(uri, rowId);
            }
            return uri;
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (ProviderUris.remindDeleteUri.equals(uri)) {
            String sql = "DELETE FROM REMIND_ENTITY WHERE " + selection;
            // The statement runs the same SQL and reports how many rows it deleted.
            try (SQLiteStatement statement = ((SQLiteDatabase) DatabaseManager.getInstance().db.getRawDatabase()).compileStatement(sql)) {
                // The arguments are bound as strings, in order, to the ? placeholders.
                statement.bindAllArgsAsStrings(selectionArgs);
                return statement.executeUpdateDelete();
            }
        }
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (ProviderUris.remindUpdateUri.equals(uri)) {
            String id = values.getAsString(RemindEntityDao.Properties.Id.columnName);
            String remind = values.getAsString(RemindEntityDao.Properties.Remind.columnName);
            RemindEntity keyValue = new RemindEntity(id, remind);
            // The row to change comes from the id in values, not from selection, which is unused;
            // an id with no row creates one.
            long res = DatabaseManager.getInstance().daoSession.remindEntityDao.insertOrReplace(keyValue);
            // The count is 1 for any positive result from the DAO, never the true number of rows
            // touched.
            if (res > 0) {
                return 1;
            }
        }
        return 0;
    }
}
