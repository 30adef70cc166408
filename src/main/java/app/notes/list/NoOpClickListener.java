/*
 * Click listener that only records the click through ViewClickAspect and does nothing else; the
 * adapter argument is not kept.
 */
package app.notes.list;

import android.view.View;

import aspect.ViewClickAspect;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(NoteListAdapter adapter) {
    }

    @Override
    public void onClick(View view) {
        ViewClickAspect.trackClick(view);
    }
}
