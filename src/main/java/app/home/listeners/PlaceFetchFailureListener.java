/*
 * Handles a failed place-details fetch for the city search. An ApiException's message is shown as
 * a toast; then every failure hides the results, shows the failure view and is reported, all
 * through the callback's activity.
 */
package app.home.listeners;

import android.view.View;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.allevia.clock.todo.module.SearchCityActivity;

import app.databinding.CitySearchBinding;
import app.common.AppUtil;
import app.ui.util.AppUtils;

public class PlaceFetchFailureListener implements OnFailureListener {
    public final SearchCityActivity.CitySearchCallback callback;

    public PlaceFetchFailureListener(SearchCityActivity.CitySearchCallback outerInstance) {
        this.callback = outerInstance;
    }

    @Override
    public void onFailure(Exception exception) {
        if (exception instanceof ApiException) {
            // Appending "" means a null message is shown as the text "null" rather than failing.
            AppUtil.showToast(exception.getMessage() + "");
        }
        ((CitySearchBinding)this.callback.activity.binding).mRecyclerView.setVisibility(View.GONE);
        ((CitySearchBinding)this.callback.activity.binding).cityFailureView.setVisibility(View.VISIBLE);
       AppUtils.reportLocationSearchResult(this.callback.activity.fromSource, false, "error", exception.toString());

    }
}
