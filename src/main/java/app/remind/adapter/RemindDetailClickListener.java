/*
 * Opens the detail screen for one reminder when its row's right panel is tapped. It reaches the
 * activity through the fragment held by the adapter's listener. It starts the detail activity with
 * the reminder under the "REMIND" extra, then reports a card click event. With no listener set,
 * the tap does nothing.
 */
package app.remind.adapter;

import aspect.ViewClickAspect;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.allevia.clock.todo.module.remind.RemindHomeFragment;
import com.allevia.clock.todo.module.remind.add.RemindShowDetailActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;

public final class RemindDetailClickListener implements View.OnClickListener {

    public final RemindHomeAdapter homeAdapter;
    public final int position;
    public final RemindBean bean;

    public RemindDetailClickListener(RemindHomeAdapter remindHomeAdapter, int i2, RemindBean remindBean) {
        this.homeAdapter = remindHomeAdapter;
        this.position = i2;
        this.bean = remindBean;
    }

    @Override
    public final void onClick(View view) {
        ViewClickAspect.trackClick(view);
        RemindHomeAdapter.OnItemActionListener listener = homeAdapter.listener;
        if (listener != null) {
            // open the detail page from the fragment that owns the listener
            Context activity = ((RemindHomeFragment.AdapterListener) listener).fragment.getActivity();
            Intent intent = new Intent(activity, RemindShowDetailActivity.class);
            // The detail activity has to read the same "REMIND" key. Putting the bean as an extra
            // requires RemindBean to be Serializable or Parcelable.
            intent.putExtra("REMIND", bean);
            activity.startActivity(intent);
            app.ui.util.AppUtils.reportActionEvent("TaskCardAction", "click");
        }
    }
}
