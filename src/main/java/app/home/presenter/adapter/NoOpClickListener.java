/*
 * Click handler that only reports the click to ViewClickAspect. Its adapter argument is ignored.
 */
package app.home.presenter.adapter;

import android.view.View;

import aspect.ViewClickAspect;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(AlarmListAdapter adapter) {

    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.onViewClick(v);
    }

}
