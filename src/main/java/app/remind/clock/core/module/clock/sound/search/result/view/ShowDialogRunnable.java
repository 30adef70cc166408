/*
 * Shows the fragment's progress dialog when run and does nothing if the dialog has not been
 * created; SearchResultPresenter posts it with a 500 ms delay at the start of a search.
 */
package app.remind.clock.core.module.clock.sound.search.result.view;

import com.allevia.clock.todo.module.clock.sound.search.result.list.SearchResultFragment;

public class ShowDialogRunnable implements Runnable {
    public final SearchResultFragment fragment;
    public ShowDialogRunnable(SearchResultFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.show();
        }
    }
}
