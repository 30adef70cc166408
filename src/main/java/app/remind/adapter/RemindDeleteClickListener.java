/*
 * Handles a tap on a reminder row's delete control. When the adapter has a listener, it gets the
 * fragment from that listener and opens a confirmation dialog with the delete message on the
 * fragment's activity. It gives the dialog, fragment and reminder to a confirm callback, then
 * shows the dialog. With no listener set, the tap does nothing.
 */
package app.remind.adapter;

import aspect.ViewClickAspect;
import android.view.View;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.remind.RemindHomeFragment;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.view.CommonMsgDialog;

import app.remind.DeleteConfirmListener;

public class RemindDeleteClickListener implements View.OnClickListener {

    public final RemindHomeAdapter adapter;
    public final int position;
    public final RemindBean bean;

    public RemindDeleteClickListener(RemindHomeAdapter adapter, int position, RemindBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        // The listener is read at click time, not at bind time, so a listener set after binding
        // still takes effect. The cast assumes it is the fragment's AdapterListener; any other
        // implementation throws ClassCastException.
        RemindHomeAdapter.OnItemActionListener listener = adapter.listener;
        if (listener != null) {
            RemindBean remindBean = bean;
            // ask the owning fragment's user to confirm the deletion
            RemindHomeFragment fragment = ((RemindHomeFragment.AdapterListener) listener).fragment;
            CommonMsgDialog dialog = new CommonMsgDialog(fragment.getActivity(), 0, R.string.remind_del_dialog_content);
            // The callback is attached before show(), so it is in place by the time the dialog
            // appears.
            dialog.callback = new DeleteConfirmListener(fragment, dialog, remindBean);
            dialog.show();
        }
    }
}
