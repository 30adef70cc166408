/*
 * Rewrites a stored reminder's row through the content resolver on a background task, then
 * reschedules it. The old schedule is cancelled and updateServices is called, then the reminder is
 * scheduled again and updateServices is called a second time. The reminder is the first element of
 * params; null or empty params call notifyFailure. Cancelling and rescheduling run only when the
 * update reports at least one changed row, and every path returns true.
 */
package remind.command;

import android.content.ContentValues;
import android.util.Log;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.database.entity.RemindEntityDao;
import com.allevia.clock.todo.module.remind.bean.RemindBean;

import app.lifecycle.ServiceUpdater;
import app.provider.ProviderUris;
import app.remind.schedule.ReminderCanceller;
import app.remind.schedule.ReminderScheduler;
import app.task.BackgroundTask;

public class UpdateRemindCommand extends BackgroundTask {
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
            ContentValues contentValue = new ContentValues();
            contentValue.put(RemindEntityDao.Properties.Id.columnName, remindBean.remindKey);
            contentValue.put(RemindEntityDao.Properties.Remind.columnName, remindBean.toJson());
            remindBean.toJson();

            // The selection and its args are null; the values carry the Id column alongside the
            // new JSON.
            int count = AlarmClockApplication.getAppContext().getContentResolver().update(ProviderUris.remindUpdateUri, contentValue, null, null);

            if (count > 0) {
                result = 1;
            }
        } catch (Exception ignored) {
        }

        // The cancel block and the schedule block each have their own try, so an exception in one
        // does not stop the other from running.
        if (result > 0) {
            try {
                if (remindBean != null) {
                    try {
                        ReminderCanceller reminderCanceller = new ReminderCanceller();
                        reminderCanceller.cancelRemind(remindBean);
                    } catch (Exception ignored) {
                    }
                }

                ServiceUpdater serviceUpdater = new ServiceUpdater();
                serviceUpdater.updateServices();
            } catch (Exception ignored) {
            }

            try {
                try {
                    Log.e("haha", "setRemindBean");
                    ReminderScheduler reminderScheduler = new ReminderScheduler();
                    reminderScheduler.scheduleRemind(remindBean);
                } catch (Exception ignored) {
                }

                ServiceUpdater serviceUpdater = new ServiceUpdater();
                serviceUpdater.updateServices();
            } catch (Exception ignored) {
            }
        }
        return true;
    }
}
