/*
 * When a city search row is tapped, reads that row's place ID and asks the search activity's
 * Places client for the place's ID, name and coordinates. The success and failure results go to
 * listeners built around the adapter's click listener. When the adapter has no listener, the tap
 * only reaches ViewClickAspect.
 */
package app.weather.view.adapter;

import android.view.View;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.allevia.clock.todo.module.SearchCityActivity;

import java.util.Arrays;

import aspect.ViewClickAspect;
import app.home.listeners.PlaceFetchFailureListener;
import app.home.listeners.PlaceFetchSuccessListener;

public class CityItemClickListener implements View.OnClickListener {
    public final CitySearchAdapter adapter;
    public final int position;

    public CityItemClickListener(CitySearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.onViewClick(v);
        if (adapter.listener != null) {
            // position is the index captured when the row was bound; it is looked up in the
            // adapter's current predictions list.
            String placeId = adapter.predictions.get(position).getPlaceId();
            // The adapter's listener must be a SearchCityActivity.CityClickListener; the cast
            // gives access to its activity's placesClient, and any other type throws
            // ClassCastException.
            SearchCityActivity.CityClickListener clickListener = (SearchCityActivity.CityClickListener) adapter.listener;
            FetchPlaceRequest request = FetchPlaceRequest.builder(placeId,
                    Arrays.asList(new Place.Field[]{Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG})).build();
            clickListener.activity.placesClient.fetchPlace(request)
                    .addOnSuccessListener(new PlaceFetchSuccessListener(clickListener))
                    .addOnFailureListener(new PlaceFetchFailureListener(clickListener));
        }
    }
}
