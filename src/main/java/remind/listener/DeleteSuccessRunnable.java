/*
 * Shows the delete-success toast from a string resource and finishes the detail activity reached
 * through the callback.
 */
package remind.listener;

import com.allevia.clock.todo.R;

import app.common.AppUtil;

public class DeleteSuccessRunnable implements Runnable
{
    public final DeleteRemindCallback callback;
    
    @Override
    public void run() {
        AppUtil.showToast(this.callback.activity.getResources().getString(R.string.remind_toast_del_success));
        this.callback.activity.finish();
    }
    
    public DeleteSuccessRunnable(final DeleteRemindCallback callback) {
        this.callback = callback;
    }
}
