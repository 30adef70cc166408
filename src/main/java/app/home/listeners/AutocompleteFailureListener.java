/*
 * Handles a failed city autocomplete request by hiding the result list, showing the failure view
 * and reporting the failure for the activity's fromSource.
 */
package app.home.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.allevia.clock.todo.module.SearchCityActivity;

import app.databinding.CitySearchBinding;
import app.ui.util.AppUtils;

public class AutocompleteFailureListener implements OnFailureListener {
    public final SearchCityActivity activity;

    public AutocompleteFailureListener(SearchCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {


        ((CitySearchBinding)this.activity.binding).mRecyclerView.setVisibility(View.GONE);
        ((CitySearchBinding)this.activity.binding).cityFailureView.setVisibility(View.VISIBLE);

        // Uses the exception's toString rather than its message, so the report holds the exception
        // class name as well as its message.
        AppUtils.reportLocationSearchResult(this.activity.fromSource, false, "error", exception.toString());

    }
}
