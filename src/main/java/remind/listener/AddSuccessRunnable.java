/*
 * Shows the add-success toast from a string resource and finishes the add/edit activity reached
 * through the callback.
 */
package remind.listener;

import com.allevia.clock.todo.R;

import app.common.AppUtil;

public class AddSuccessRunnable implements Runnable
{
    public final AddRemindCallback callback;
    
    @Override
    public void run() {
        AppUtil.showToast(this.callback.activity.getResources().getString(R.string.remind_toast_add_success));
        this.callback.activity.finish();
    }
    
    public AddSuccessRunnable(final AddRemindCallback callback) {
        this.callback = callback;
    }
}
