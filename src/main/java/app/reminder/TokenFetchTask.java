/*
 * Runs as a TimerTask, but the token request is asynchronous: run() returns at once, and the
 * completion listener later writes the token and pings on the shared HeartbeatController.
 */
package app.reminder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.TimerTask;

/**
 * Fetches the messaging token, stores it on the controller and sends a ping with it.
 */
public class TokenFetchTask extends TimerTask {

    /**
     * Shared with whoever schedules this task; writes go straight to its token field.
     */
    public final HeartbeatController controller;

    public TokenFetchTask(HeartbeatController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {

        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // A failed fetch leaves the previous token in place and sends no ping.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        controller.token = task.getResult();

                        // Goes through sendPing's two-second throttle, so a rapid second fetch may
                        // not ping.
                        controller.sendPing();
                    }
                });
    }
}
