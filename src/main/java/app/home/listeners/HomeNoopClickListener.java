package app.home.listeners;

import android.view.View;


import aspect.ViewClickAspect;

// Click listener with no action of its own.
public final class HomeNoopClickListener implements View.OnClickListener {

    /**
     * One shared instance is enough because the listener holds no per-view state.
     */
    public static final HomeNoopClickListener instance = new HomeNoopClickListener();

    @Override
    public final void onClick(View v) {
        ViewClickAspect.trackClick(v);
    }
}
