/*
 * Stores one reminder through the content resolver on a background task, then hands it to
 * ReminderScheduler and calls updateServices. The reminder is the first element of params, and the
 * row holds its key in the Id column and its JSON in the Remind column. Missing params call
 * notifyFailure and return true, unlike the false returned when the insert itself fails.
 */
package remind.command;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.database.entity.RemindEntityDao;
import com.allevia.clock.todo.module.remind.bean.RemindBean;

import app.lifecycle.ServiceUpdater;
import app.provider.ProviderUris;
import app.remind.schedule.ReminderScheduler;
import app.task.BackgroundTask;

public class SaveRemindCommand extends BackgroundTask {
    @Override
    public Object doInBackground(Object[] params) {
        RemindBean[] beans = (RemindBean[]) params;
        int result = 0;
        RemindBean remindBean;
        try {
            remindBean = beans[0];
        } catch (final Exception e) {
            notifyFailure();
            return true;
        }

        try {
            ContentValues values = new ContentValues();
            values.put(RemindEntityDao.Properties.Id.columnName, remindBean.remindKey);
            values.put(RemindEntityDao.Properties.Remind.columnName, remindBean.toJson());
            remindBean.toJson();

            Uri uri = AlarmClockApplication.getAppContext().getContentResolver().insert(ProviderUris.remindInsertUri, values);
            // Success needs a non-null uri whose trailing id is positive; an id of 0 leaves result
            // at 0, and a uri with no numeric id makes parseId throw, which is caught below.
            if (uri != null && ContentUris.parseId(uri) > 0) {
                result = 1;
            }
        } catch (Exception ignored) {
        }

        // A failed insert returns false, so the add callback leaves the edit screen open.
        if (result == 0) {
            notifyFailure();
            return false;
        }

        if (result > 0) {
            try {
                try {
                    Log.e("haha", "setRemindBean");
                    ReminderScheduler reminderScheduler = new ReminderScheduler();
                    reminderScheduler.scheduleRemind(remindBean);
                } catch (Exception ignored) {
                }

                // updateServices is called after scheduling and still runs when scheduleRemind
                // throws, because the inner block catches that exception.
                ServiceUpdater serviceUpdater = new ServiceUpdater();
                serviceUpdater.updateServices();
            } catch (Exception ignored) {
            }
        }
        // A stored row returns true, whatever happened while scheduling.
        return true;
    }
}
