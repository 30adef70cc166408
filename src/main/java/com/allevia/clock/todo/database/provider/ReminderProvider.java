/*
 * Makes the REMINDER_ENTITY table reachable through the ContentProvider interface, acting only for
 * Uris that exactly equal its ProviderUris constants and giving null or 0 otherwise. Queries run
 * raw SQL on DatabaseManager's db. Insert and update share one path: they read the id, reminder
 * and noteId columns from the ContentValues, build a ReminderEntity and store it with the DAO's
 * insertOrReplace. Delete compiles a statement on the underlying SQLiteDatabase so that it can
 * return the number of rows it removed.
 */
package com.allevia.clock.todo.database.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.allevia.clock.todo.database.entity.ReminderEntityDao;

import app.database.DatabaseManager;
import app.database.internal.ReminderEntity;
import app.provider.ProviderUris;

public class ReminderProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Reports the provider as loaded without opening anything; the database is looked up
        // through DatabaseManager on each call.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only Uris exactly equal to the two query constants return a cursor; projection and
        // sortOrder have no effect.
        if (ProviderUris.reminderQueryAllUri.equals(uri)) {
            String sq = "SELECT * FROM REMINDER_ENTITY";
            return DatabaseManager.getInstance().db
                    .rawQuery(sq, null);
        } else if (ProviderUris.reminderQueryByIdUri.equals(uri)) {
            // The selection string is used verbatim as the WHERE clause and must hold a condition;
            // its ? marks take selectionArgs in order.
            String sql = "SELECT * FROM REMINDER_ENTITY WHERE " + selection;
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
        if (ProviderUris.reminderInsertUri.equals(uri)) {
            String id = values.getAsString(ReminderEntityDao.Properties.Id.columnName);
            String reminder = values.getAsString(ReminderEntityDao.Properties.Reminder.columnName);
            // A noteId missing from values is read as null, and the entity is built with it as is.
            String noteId = values.getAsString(ReminderEntityDao.Properties.NoteId.columnName);
            ReminderEntity reminderEntity = new ReminderEntity(id, reminder, noteId);
            // A row with a conflicting key is replaced rather than causing an error, so
            // re-inserting a reminder id updates it.
            long rowId = DatabaseManager.getInstance().daoSession.reminderEntityDao.insertOrReplace(reminderEntity);
            // With a positive row id the Uri gains it as a last segment, for example rowId 12
            // gives the insert Uri plus /12; otherwise the Uri itself is returned.
            if (rowId > 0) {
                return ContentUris.withAppendedId(uri, rowId);
            }
            return uri;
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (ProviderUris.reminderDeleteUri.equals(uri)) {
            String sql = "DELETE FROM REMINDER_ENTITY WHERE " + selection;
            // The statement runs the same SQL and reports how many rows it deleted.
            try (SQLiteStatement statement = ((SQLiteDatabase) DatabaseManager.getInstance().db.getRawDatabase()).compileStatement(sql)) {
                // Each entry of selectionArgs is bound as a string to the next ? in selection.
                statement.bindAllArgsAsStrings(selectionArgs);
                return statement.executeUpdateDelete();
            }
        }
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (ProviderUris.reminderUpdateUri.equals(uri)) {
            String id = values.getAsString(ReminderEntityDao.Properties.Id.columnName);
            String reminder = values.getAsString(ReminderEntityDao.Properties.Reminder.columnName);
            String noteId = values.getAsString(ReminderEntityDao.Properties.NoteId.columnName);
            ReminderEntity reminderEntity = new ReminderEntity(id, reminder, noteId);
            // Which row changes depends only on the id in values; selection is ignored, and a new
            // id inserts a row.
            long res = DatabaseManager.getInstance().daoSession.reminderEntityDao.insertOrReplace(reminderEntity);
            // Any positive DAO result is reported as one updated row.
            if (res > 0) {
                return 1;
            }
        }
        return 0;
    }
}
