/*
 * Reads and writes alarms through the app's ContentProvider, storing each alarm as a row holding
 * its id plus its whole JSON form, and turning that JSON back into Alarm objects with Gson. Every
 * method catches its own exceptions and reports failure by returning false or null instead of
 * throwing, and each query closes its cursor in a finally block, including when the method returns
 * from inside the try.
 */
package app.alarm.storage;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.database.entity.AlarmEntityDao;

import java.util.ArrayList;
import java.util.List;

import app.provider.ProviderUris;

/**
 * 说明：通过 ContentProvider 读写闹钟数据
 */

public class AlarmDataAccess {

    public boolean insertAlarm(Alarm alarm) {
        try {
            ContentValues values = new ContentValues();
            values.put(AlarmEntityDao.Properties.Id.columnName, alarm.getId());
            values.put(AlarmEntityDao.Properties.Alarm.columnName, alarm.toJson());

            Uri insertUri = AlarmClockApplication.getAppContext()
                    .getContentResolver()
                    .insert(ProviderUris.alarmInsertUri, values);
            if (insertUri != null) {
                // parseId reads the last path segment of the returned URI; only a positive row id
                // counts as success, and a non-numeric segment throws into the catch, giving
                // false.
                if (ContentUris.parseId(insertUri) > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public Alarm getAlarmById(String alarmId) {
        // A null or empty id returns null without querying the provider.
        if (TextUtils.isEmpty(alarmId)) {
            return null;
        }
        Cursor cursor = null;
        try {
            final String where = AlarmEntityDao.Properties.Id.columnName + " = ?";
            final String[] whereArgs = {alarmId};
            cursor = AlarmClockApplication.getAppContext()
                    .getContentResolver()
                    .query(ProviderUris.alarmQueryByIdUri, null, where, whereArgs, null);
            // Only the first matching row is read; any further rows with the same id are ignored.
            if (cursor != null && cursor.moveToFirst()) {
                String alarmJson = cursor.getString(cursor.getColumnIndex(AlarmEntityDao.Properties.Alarm.columnName));
                if (!TextUtils.isEmpty(alarmJson)) {
                    // Malformed JSON yields null here instead of an exception.
                    try {
                        return new Gson().fromJson(alarmJson, Alarm.class);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    public List<Alarm> getAllAlarms() {
        Cursor cursor = null;
        try {
            List<Alarm> alarms = null;
            cursor = AlarmClockApplication.getAppContext()
                    .getContentResolver()
                    .query(ProviderUris.alarmQueryAllUri, null, null, null, null);
            // A null cursor or a query with no rows gives null, not an empty list.
            if (cursor != null && cursor.moveToFirst()) {
                alarms = new ArrayList<>();
                do {
                    String alarmJson = cursor.getString(cursor.getColumnIndex(AlarmEntityDao.Properties.Alarm.columnName));
                    // Rows with empty JSON are skipped, so if every row is empty the result is an
                    // empty list rather than null.
                    if (!TextUtils.isEmpty(alarmJson)) {
                        // This parse has no guard of its own: one malformed row throws into the
                        // outer catch and the whole call returns null.
                        Alarm alarm = new Gson().fromJson(alarmJson, Alarm.class);
                        alarms.add(alarm);
                    }
                } while (cursor.moveToNext());
                return alarms;
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }
}
