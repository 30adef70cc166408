// Stand-in for Google Places SDK (not served): PlacesClient, answering from stubs.server.CityData.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;

import stubs.server.CityData;

public class PlacesClient {
    private static final int NOT_FOUND = 9012;

    /**
     * Answers from the local city list rather than the Places service, so the task is already
     * complete and only the query shapes the results.
     */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (CityData.City city : CityData.search(request.getQuery())) {
            predictions.add(new AutocompletePrediction(city.id, city.name + ", " + city.country));
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        CityData.City city = CityData.byId(request.getPlaceId());
        if (city == null) {
            return Tasks.forException(new ApiException(new Status(NOT_FOUND, "NOT_FOUND")));
        }
        LatLng latLng = request.getPlaceFields().contains(Place.Field.LAT_LNG) ? new LatLng(city.latitude, city.longitude) : null;
        return Tasks.forResult(new FetchPlaceResponse(new Place(latLng)));
    }
}
