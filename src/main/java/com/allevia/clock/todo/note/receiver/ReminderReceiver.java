/*
 * Runs when a reminder alarm is delivered. It finds the Reminder, stores it back as non-repeating
 * through the content provider, loads its note from the greenDAO database and posts an ongoing
 * notification that opens HomeActivity on that note. The reminder is looked up first through the
 * provider, using the last segment of the intent's data URI, and otherwise from parcel bytes in
 * the REMINDER extra. NotificationCanceller.pendingNotifications is a shared counter raised for
 * each posted reminder; once it is above one, the notification switches to a count summary.
 */
package com.allevia.clock.todo.note.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.database.entity.NoteEntityDao;
import com.allevia.clock.todo.database.entity.ReminderEntityDao;
import com.allevia.clock.todo.module.HomeActivity;
import com.allevia.clock.todo.note.bean.Note;
import com.allevia.clock.todo.note.bean.Reminder;

import java.util.List;

import app.TimeConstants;
import app.database.DatabaseManager;
import app.database.internal.NoteEntity;
import app.provider.ProviderUris;
import app.lifecycle.ServiceUpdater;
import app.notification.NotificationCanceller;
import app.ui.util.AppUtils;

import org.greenrobot.greendao.query.QueryBuilder;

public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Uri uri = null;
        Reminder reminder = null;
        List<NoteEntity> noteEntityList = null;
        Note note = null;
        Integer logLevel = TimeConstants.logLevel;
        if(intent != null) {
            uri = intent.getData();
            if(uri!= null) {
                // The last path segment is used as the reminder id. An empty or missing segment
                // skips the provider lookup and goes straight to the extra.
                String id = uri.getLastPathSegment();
                if(!TextUtils.isEmpty(id)) {
                    Cursor c = null;
                    try {
                        StringBuilder selection = new StringBuilder();
                        selection.append(ReminderEntityDao.Properties.Id.columnName)
                                .append(" = ?");
                        String[] selectionArgs = new String[] {id};
                        c = AlarmClockApplication.getAppContext().getContentResolver().query(
                                ProviderUris.reminderQueryByIdUri, null, selection.toString(), selectionArgs, null );

                        if(c != null && c.moveToFirst()) {
                            // The row stores the whole Reminder as JSON in the Reminder column,
                            // and only the first matching row is read.
                            int index = c.getColumnIndex(ReminderEntityDao.Properties.Reminder.columnName);
                            String data = c.getString(index);
                            if (!TextUtils.isEmpty(data)) {
                                Gson gson = new Gson();
                                reminder = gson.fromJson(data, Reminder.class);
                            }
                        }
                    } catch (Exception pass){
                    } finally {
                        try{
                            if (c != null) {
                                c.close();
                            }
                        } catch(Exception pass){}
                    }
                }
            }

            if(reminder == null) {
                // check in intent extra
                byte[] reminderBytes = intent.getByteArrayExtra("REMINDER");
                logLevel = TimeConstants.logLevel;
                if(reminderBytes != null) {
                    // The extra holds parcel bytes, which are decoded with Reminder.CREATOR, so
                    // their layout must follow Reminder.writeToParcel.
                    reminder = AppUtils.fromParcelBytes(reminderBytes, Reminder.CREATOR);
                }
            }

            logLevel = TimeConstants.logLevel;
            if(reminder != null) {
                // With repeatType set to 0, getNextTriggerTime returns -1 for this reminder, and
                // the changed JSON is written back so the stored copy agrees. The update passes no
                // selection, so the target row is decided by the provider behind
                // reminderUpdateUri.
                reminder.repeatType = 0;
                try{
                    ContentValues cv = new ContentValues();
                    cv.put(ReminderEntityDao.Properties.Id.columnName, reminder.id);
                    cv.put(ReminderEntityDao.Properties.Reminder.columnName, new Gson().toJson(reminder));
                    cv.put(ReminderEntityDao.Properties.NoteId.columnName, reminder.noteId);
                    AlarmClockApplication.getAppContext().getContentResolver().update(ProviderUris.reminderUpdateUri, cv, null, null );
                } catch (Exception pass){}

                // A reminder without a noteId stops here with no notification, but the provider
                // update above has already run.
                String noteId = reminder.noteId;
                if(!TextUtils.isEmpty(noteId)) {
                    try {
                        NoteEntityDao noteEntityDao = DatabaseManager.getInstance().daoSession.noteEntityDao;
                        QueryBuilder<NoteEntity> q = noteEntityDao.queryBuilder();
                        q.where(NoteEntityDao.Properties.Id.eq(noteId));
                        noteEntityList = q.build().list();
                        // Only the first entity matching the id is converted. An empty result
                        // leaves note null, and no notification is posted.
                        if(!noteEntityList.isEmpty()) {
                            note = noteEntityList.get(0).toNote();
                        }
                    } catch (Exception pass) {}
                }

                if(note != null) {
                    // The counter is raised before it is tested. The first reminder sees 1 and
                    // shows the note's own title and text; a second reminder arriving while it
                    // still holds 1 sees 2 and shows the multi-note string with 2.
                    NotificationCanceller.pendingNotifications++;
                    Intent openIntent = new Intent(AlarmClockApplication.getAppContext(), HomeActivity.class);
                    openIntent.putExtra("NOTE_ID", note.id);

                    String content = note.content;
                    if(NotificationCanceller.pendingNotifications > 1) {
                        // FROM is 5 for the summary case and 2 for a single note, while NOTE_ID
                        // carries the id of the latest note.
                        openIntent.putExtra("FROM", 5);
                        content = AlarmClockApplication.getAppContext().getString(R.string.note_notify_multi, String.valueOf(NotificationCanceller.pendingNotifications));
                    } else {
                        openIntent.putExtra("FROM", 2);
                    }

                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                    // replaces its extras, so tapping opens the most recently delivered note.
                    PendingIntent pendingIntent = PendingIntent.getActivity(AlarmClockApplication.getAppContext(),
                            0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationManager mNotificationManager =(NotificationManager)
                            AlarmClockApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Android 8.0 and later require a channel. Using the class name as both id
                        // and name gives the same channel on each call, and re-creating an
                        // existing channel does not reset its importance.
                        String channelId = Reminder.class.getName();
                        String name = Reminder.class.getName();
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
                        mChannel.enableLights(false);
                        mChannel.setShowBadge(false);
                        mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                        mNotificationManager.createNotificationChannel(mChannel);
                        Notification n;
                        // The summary form leaves out the title because its text describes several
                        // notes rather than this one.
                        if(NotificationCanceller.pendingNotifications > 1) {
                            n = new Notification.Builder(AlarmClockApplication.getAppContext(), channelId)
                                    .setSmallIcon(R.drawable.notification)
                                    .setContentText(content)
                                    .setWhen(System.currentTimeMillis())
                                    .setContentIntent(pendingIntent)
                                    .build();
                        } else {
                            n = new Notification.Builder(AlarmClockApplication.getAppContext(), channelId)
                                    .setSmallIcon(R.drawable.notification)
                                    .setContentTitle(note.title)
                                    .setContentText(content)
                                    .setWhen(System.currentTimeMillis())
                                    .setContentIntent(pendingIntent)
                                    .build();
                        }
                        // Setting flags makes the notification ongoing and not clearable by the
                        // user. The fixed id 10005 makes each new reminder replace the previous
                        // notification instead of stacking.
                        n.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
                        mNotificationManager.notify(10005, n);
                    } else {
                        Notification n;
                        if(NotificationCanceller.pendingNotifications > 1) {
                            n = new Notification.Builder(AlarmClockApplication.getAppContext())
                                    .setSmallIcon(R.drawable.notification)
                                    .setContentText(content)
                                    .setWhen(System.currentTimeMillis())
                                    .setContentIntent(pendingIntent)
                                    .build();
                        } else {
                            n = new Notification.Builder(AlarmClockApplication.getAppContext())
                                    .setSmallIcon(R.drawable.notification)
                                    .setContentTitle(note.title)
                                    .setContentText(content)
                                    .setWhen(System.currentTimeMillis())
                                    .setContentIntent(pendingIntent)
                                    .build();

                        }
                        // Before notification channels existed, the priority set on the
                        // notification itself decided how prominently it was shown, and
                        // PRIORITY_MAX is the highest.
                        n.priority = Notification.PRIORITY_MAX;
                        n.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
                        mNotificationManager.notify(10005, n);
                    }
                }
            }
        }
        new ServiceUpdater().updateServices();
    }
}
