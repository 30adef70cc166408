/*
 * Close button handler for a BaseTopView that works the same way as the back handler: it records
 * the click and finishes the view's context when that context is an Activity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.allevia.clock.todo.view.BaseTopView;

import aspect.ViewClickAspect;

public class TopViewCloseListener
implements View.OnClickListener {
    public final BaseTopView topView;

    public TopViewCloseListener(BaseTopView baseTopView) {
        this.topView = baseTopView;
    }

    @Override
    public void onClick(View view) {
        ViewClickAspect.trackClick(view);
        if (this.topView.context instanceof Activity) {
            ((Activity)this.topView.context).finish();
        }
    }
}
