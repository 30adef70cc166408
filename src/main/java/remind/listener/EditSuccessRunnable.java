/*
 * Shows the edit-success toast from a string resource and finishes the add/edit activity reached
 * through the callback.
 */
package remind.listener;

import com.allevia.clock.todo.R;

import app.common.AppUtil;

public class EditSuccessRunnable implements Runnable
{
    public final EditRemindCallback callback;
    
    @Override
    public void run() {
        AppUtil.showToast(this.callback.activity.getResources().getString(R.string.remind_toast_edit_success));
        this.callback.activity.finish();
    }
    
    public EditSuccessRunnable(final EditRemindCallback callback) {
        this.callback = callback;
    }
}
