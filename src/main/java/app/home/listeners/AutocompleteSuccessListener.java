/*
 * Receives the untyped result of a city autocomplete request and casts it to
 * FindAutocompletePredictionsResponse. When predictions come back, it replaces the adapter's
 * prediction list with them and shows the result list. When none come back, it shows the failure
 * view and reports a "no data" error.
 */
package app.home.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.allevia.clock.todo.module.SearchCityActivity;

import java.util.List;

import app.databinding.CitySearchBinding;
import app.weather.view.adapter.CitySearchAdapter;
import app.ui.util.AppUtils;

public class AutocompleteSuccessListener implements OnSuccessListener {
    public final SearchCityActivity activity;

    public AutocompleteSuccessListener(SearchCityActivity activity) {
        this.activity = activity;
    }




    @Override
    public void onSuccess(Object response) {
        // Any other response type throws ClassCastException here, so only prediction requests
        // should use this listener.
        List<AutocompletePrediction> predictions = ((FindAutocompletePredictionsResponse) response).getAutocompletePredictions();
        if (predictions.size() > 0) {
            CitySearchAdapter searchAdapter = this.activity.cityAdapter;
            // Clearing before addAll replaces rather than appends: 5 old rows and 3 new
            // predictions leave exactly 3 rows.
            searchAdapter.predictions.clear();
            searchAdapter.predictions.addAll(predictions);
            searchAdapter.notifyDataSetChanged();


            ((CitySearchBinding)this.activity.binding).mRecyclerView.setVisibility(View.VISIBLE);
            ((CitySearchBinding)this.activity.binding).cityFailureView.setVisibility(View.GONE);
        } else {


            ((CitySearchBinding)this.activity.binding).mRecyclerView.setVisibility(View.GONE);
            ((CitySearchBinding)this.activity.binding).cityFailureView.setVisibility(View.VISIBLE);
            // An empty result counts as a failed search even though the request itself succeeded.
            AppUtils.reportLocationSearchResult(this.activity.fromSource, false, "error", "no data");
        }
    }
}
