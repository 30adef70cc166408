/*
 * Deletes one stored reminder through the content resolver on a background task and, only when a
 * row was removed, cancels its schedule and calls updateServices. The reminder is the first
 * element of params; null or empty params call notifyFailure instead. Exceptions in the delete,
 * cancel and update steps are swallowed, and every path returns true.
 */
package remind.command;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.database.entity.RemindEntityDao;
import com.allevia.clock.todo.module.remind.bean.RemindBean;

import app.lifecycle.ServiceUpdater;
import app.provider.ProviderUris;
import app.remind.schedule.ReminderCanceller;
import app.task.BackgroundTask;

public class CancelRemindCommand extends BackgroundTask {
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
            // Selects rows whose Id column equals the bean's remindKey.
            String where = RemindEntityDao.Properties.Id.columnName + " = ?";
            String[] whereArgs = {remindBean.remindKey};
            int count = AlarmClockApplication.getAppContext().getContentResolver().delete(ProviderUris.remindDeleteUri, where, whereArgs);

            // result becomes 1 only when at least one row was deleted; a zero count or an
            // exception leaves it at 0, which skips cancelling and updateServices.
            if (count > 0) {
                result = 1;
            }
        } catch (Exception ignored) {
        }

        if (result > 0) {
            try {
                if (remindBean != null) {
                    try {
                        ReminderCanceller reminderCanceller = new ReminderCanceller();
                        reminderCanceller.cancelRemind(remindBean);
                    } catch (Exception ignored) {
                    }
                }

                // updateServices still runs when cancelRemind throws, because the inner block
                // catches that exception on its own.
                ServiceUpdater serviceUpdater = new ServiceUpdater();
                serviceUpdater.updateServices();
            } catch (Exception ignored) {
            }
        }
        return true;
    }
}
