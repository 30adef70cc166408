/*
 * Forwards a tap on a reminder type row to the adapter's OnTypeSelectedListener with that row's
 * position. The listener is read at click time, and the tap does nothing when it is null.
 */
package app.remind.adapter;

import aspect.ViewClickAspect;
import android.view.View;

public final class TypeSelectClickListener implements View.OnClickListener {

    public final RemindTypeAdapter adapter;
    public final int position;

    public TypeSelectClickListener(RemindTypeAdapter remindTypeAdapter, int i2) {
        this.adapter = remindTypeAdapter;
        this.position = i2;
    }

    @Override
    public final void onClick(View view) {
        ViewClickAspect.trackClick(view);
        RemindTypeAdapter.OnTypeSelectedListener listener = adapter.listener;
        if (listener != null) {
            listener.onTypeSelected(position);
        }
    }
}
