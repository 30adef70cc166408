/*
 * Fetches five-day weather for a coordinate pair through a Retrofit service built by ApiClient and
 * reports the result to a ResultListener asynchronously. A successful HTTP response passes its
 * body to onSuccess. A non-2xx response or a transport failure calls onError and reports the load
 * failure. Only the transport failure also posts a PlaceholderC event.
 */
package app.weather.geo.api;

import com.allevia.clock.todo.module.weather.bean.City;

import app.net.ApiClient;
import app.stubs.PlaceholderC;
import app.ui.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class CityWeatherRequest {
    /**
     * Holds the most recent request; each fetchCityWeather call overwrites it.
     */
    public Call<City> call;

    public void fetchCityWeather(final double latitude, final double longitude, final ApiClient.ResultListener<City> listener) {
        final Retrofit http = ApiClient.buildRetrofit();
        // Latitude and longitude are sent as the lat and lon query parameters.
        call = http.create(CityWeatherService.class).fetchFiveDayWeather(latitude, longitude);
        call.enqueue(new Callback<City>() {
            @Override
            public void onFailure(Call<City> call, Throwable throwable) {
                listener.onError();
                AppUtils.reportWeatherLoadFailed("api");
                AppUtils.postEvent(new PlaceholderC());
                String msg = throwable.getLocalizedMessage();

            }

            @Override
            public void onResponse(Call<City> call, Response<City> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body());
                } else {

                    listener.onError();

                    int code = response.code();

                    AppUtils.reportWeatherLoadFailed("api");

                }
            }
        });

    }

    public interface CityWeatherService {
                /**
                 * Because of the leading slash, Retrofit resolves this path from the root of the
                 * base URL's host and ignores any path on the base URL.
                 */
                @GET("/api/weather/v1/weather_fiveday_data")
        Call<City> fetchFiveDayWeather(@Query("lat") double latitude, @Query("lon") double longitude);
    }
}
