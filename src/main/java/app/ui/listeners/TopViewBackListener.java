/*
 * Back button handler for a BaseTopView: it records the click, then finishes the hosting screen
 * when the view's context is an Activity. With any other context only the click is recorded.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.allevia.clock.todo.view.BaseTopView;

import aspect.ViewClickAspect;

public class TopViewBackListener
implements View.OnClickListener {
    public final BaseTopView topView;

    public TopViewBackListener(BaseTopView baseTopView) {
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
