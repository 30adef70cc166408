/*
 * Loads all reminders through RemindQuery on a background task and returns the list in reversed
 * order; a null or empty result is returned as it is.
 */
package remind.command;

import com.allevia.clock.todo.module.remind.bean.RemindBean;

import java.util.Collections;
import java.util.List;

import app.remind.query.RemindQuery;
import app.task.BackgroundTask;

public class LoadRemindListCommand extends BackgroundTask {
    @Override
    public Object doInBackground(Object[] params) {
        RemindQuery queryHandler = new RemindQuery();
        List<RemindBean> beans = queryHandler.queryReminders();
        if (beans != null && beans.size() > 0) {
            // The reversal is in place, so the list returned by queryReminders is itself
            // reordered.
            Collections.reverse(beans);
        }
        return beans;
    }
}
