package app.home.listeners;

import com.allevia.clock.todo.module.remind.bean.RemindBean;

import java.util.List;

import remind.command.SaveRemindCommand;
import app.task.BackgroundTask;

// Collects the loaded notes into the controller and starts saving the current one as a reminder.
public class RemindListLoadCallback implements BackgroundTask.TaskCallback {
    public final IntentHandler controller;
    public final SaveRemindCommand resultHandler;

    public RemindListLoadCallback(IntentHandler controller,
                                  SaveRemindCommand resultHandler) {
        this.controller = controller;
        this.resultHandler = resultHandler;
    }

    // --- onStart: no-op ---
    @Override
    public void onStart() {
    }

    // --- onCancel: no-op ---
    @Override
    public void onCancel() {
    }

    // --- onResult: adds the loaded notes to the controller's list and saves the current one ---
    @Override
    public void onResult(Object result) {
        List list = (List) result;
        // A null or empty list starts nothing, so no reminder save begins.
        if (list != null && list.size() > 0) {
            // Notes are appended. The saved note is the one at controller.counter, which is the
            // first new note only if the counter equals the old size.
            controller.notes.addAll(list);
            resultHandler.execute(new RemindBean[]{
                    IntentHandler.createRemindFromNote(controller, controller.notes.get(controller.counter))
            });
        }
    }
}
