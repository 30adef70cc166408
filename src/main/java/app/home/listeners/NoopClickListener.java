package app.home.listeners;

import android.view.View;


import aspect.ViewClickAspect;

// Click listener with no action of its own.
public final class NoopClickListener implements View.OnClickListener {

    /**
     * Shared instance; with no fields, one object can serve every view.
     */
    public static final NoopClickListener instance = new NoopClickListener();

    @Override
    public final void onClick(View v) {
        ViewClickAspect.trackClick(v);
    }
}
