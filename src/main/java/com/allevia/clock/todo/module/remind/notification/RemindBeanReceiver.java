/*
 * Turns a broadcast into a reminder and, if the reminder qualifies for today, hands it to the
 * dismiss flow. It first loads the reminder by the id in the intent's data URI through the content
 * provider, parsing the stored JSON column with Gson. If that gives nothing, it decodes a parcel
 * byte array from the "REMIND_ME" extra. A qualifying reminder with popupType 1 also opens the
 * on-screen dismiss activity, and every qualifying reminder starts RemindDismissService with the
 * reminder as the "REMIND" extra.
 */
package com.allevia.clock.todo.module.remind.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.database.entity.RemindEntityDao;
import com.allevia.clock.todo.module.remind.RemindSlideOnScreenDismissActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;

import app.provider.ProviderUris;
import app.ui.util.AppUtils;

public class RemindBeanReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        RemindBean remind = null;
        Uri uri = intent.getData();
        if(uri != null) {
            String id = uri.getLastPathSegment();
            if(!TextUtils.isEmpty(id)) {
                Cursor cursor = null;
                try {
                    // The id is bound as a selection argument, not spliced into the SQL. Only the
                    // first row is read, so duplicate ids resolve to whichever row the provider
                    // returns first.
                    String selection = RemindEntityDao.Properties.Id.columnName + " = ?";
                    String[] selectionArgs = {id};
                    cursor = AlarmClockApplication.getAppContext().getContentResolver().query(ProviderUris.remindQueryByIdUri, null, selection, selectionArgs, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int iAlarm = cursor.getColumnIndex(RemindEntityDao.Properties.Remind.columnName);
                        String alarm = cursor.getString(iAlarm);
                        // A null or empty JSON column leaves remind null, so the byte-array extra
                        // is tried next. A parse error is swallowed by the catch below with the
                        // same result.
                        if(!TextUtils.isEmpty(alarm)) {
                            remind = new Gson().fromJson(alarm, RemindBean.class);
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
            }
        }
        if(remind == null) {
            byte[] remindBytes = intent.getByteArrayExtra("REMIND_ME");
            if (remindBytes != null) {
                remind = AppUtils.fromParcelBytes(remindBytes, RemindBean.CREATOR);
            }
        }
        // A reminder is acted on when isToday() holds, or when it has a repeat and isRemindToday()
        // holds. Any other reminder, or none at all, starts nothing.
        if (remind != null && (remind.isToday() || (remind.hasRepeat() && remind.isRemindToday()))) {
            if (remind.popupType == 1) {
                // A receiver's context is not an activity, so NEW_TASK is needed to start one from
                // here.
                Intent dismissIntent = new Intent(context, RemindSlideOnScreenDismissActivity.class);
                dismissIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dismissIntent.putExtra("REMIND", remind);
                context.startActivity(dismissIntent);
            }
            Intent serviceIntent = new Intent(context, RemindDismissService.class);
            serviceIntent.putExtra("REMIND", remind);
            context.startService(serviceIntent);
        }
    }
}
