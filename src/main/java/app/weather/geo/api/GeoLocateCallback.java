/*
 * Adapts a Retrofit geolocation call to an ApiClient.ResultListener. Only a successful response is
 * forwarded, with its body passed to onSuccess; the request argument is not kept.
 */
package app.weather.geo.api;

import com.allevia.clock.todo.module.weather.bean.GeoLocate;

import app.net.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeoLocateCallback implements Callback<GeoLocate> {
    public final ApiClient.ResultListener callback;

    public GeoLocateCallback(GeoLocateRequest request, ApiClient.ResultListener<GeoLocate> callback1) {
        this.callback = callback1;
    }

    @Override
    public void onResponse(Call<GeoLocate> call, Response<GeoLocate> response) {
        // For unsuccessful responses and for the empty onFailure below, the listener gets no
        // callback at all.
        if (response.isSuccessful()) {
            this.callback.onSuccess(response.body());
        }
    }

    @Override
    public void onFailure(Call<GeoLocate> call, Throwable throwable) {
    }
}
