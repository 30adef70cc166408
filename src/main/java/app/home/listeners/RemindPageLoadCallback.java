/*
 * Moves through controller.notes one note at a time, using the shared counter in the controller as
 * the cursor. Each finished save, whether it succeeds or is cancelled, advances the counter and
 * saves the next note through resultHandler. Once the counter reaches the list size, every note is
 * passed to noteRepository. This callback runs once per save, so the counter must start at the
 * index of the note whose save is already running.
 */
package app.home.listeners;

import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.note.bean.Note;

import remind.command.SaveRemindCommand;
import app.reminder.task.ReminderCancelTask;
import app.task.BackgroundTask;

// Saves the controller's notes as reminders one at a time; once every note is done,
// runs the note task on each of them.
public class RemindPageLoadCallback implements BackgroundTask.TaskCallback {
    /**
     * Holds the notes list and the counter, which this callback changes on every result or cancel.
     */
    public final IntentHandler controller;
    public final SaveRemindCommand resultHandler;
    public final ReminderCancelTask noteRepository;

    public RemindPageLoadCallback(IntentHandler controller,
                                  SaveRemindCommand resultHandler,
                                  ReminderCancelTask noteRepository) {
        this.controller = controller;
        this.resultHandler = resultHandler;
        this.noteRepository = noteRepository;
    }

    // --- onStart: no-op ---
    @Override
    public void onStart() {
    }

    /**
     * A cancelled save advances the chain just like a finished one, so one cancel does not stop
     * the remaining notes.
     */
    @Override
    public void onCancel() {
        controller.counter++;
        // Example with 3 notes: after note 0 the counter becomes 1 and note 1 is saved. After note
        // 2 the counter becomes 3, which equals the size.
        if (controller.counter < controller.notes.size()) {
            resultHandler.execute(new RemindBean[]{
                    IntentHandler.createRemindFromNote(controller, controller.notes.get(controller.counter))
            });
        } else if (controller.counter == controller.notes.size()) {
            // This branch runs only when the counter equals the size exactly. Later calls push the
            // counter past the size and do nothing, so the final pass is not repeated.
            int size = controller.notes.size();
            if (size > 0) {
                // Each note gets its own execute call with a one-element array.
                for (Note note : controller.notes) {
                    noteRepository.execute(new Note[]{note});
                }
            }
        }
    }

    @Override
    public void onResult(Object result) {
        // The save result is cast but does not change the path: success and failure both advance
        // the counter.
        Boolean success = (Boolean) result;
        controller.counter++;
        // Same step as onCancel: save the next note while notes remain, and on reaching the end
        // run the final pass over all notes.
        if (controller.counter < controller.notes.size()) {
            resultHandler.execute(new RemindBean[]{
                    IntentHandler.createRemindFromNote(controller, controller.notes.get(controller.counter))
            });
        } else if (controller.counter == controller.notes.size()) {
            int size = controller.notes.size();
            if (size > 0) {
                for (Note note : controller.notes) {
                    noteRepository.execute(new Note[]{note});
                }
            }
        }
    }
}
