package app.weather.geo.api;

import com.allevia.clock.todo.module.weather.bean.GeoLocate;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class GeoLocateRequest {
    /** The geolocation endpoint (setting "geolocate.url"; the key is appended), by default the API server stand-in. */
    public static String url = System.getProperty("geolocate.url", "http://127.0.0.1:8080/geolocation/v1/geolocate?key=");

    public Call<GeoLocate> call;

    public  interface GeoLocateApi {
                @POST
        Call<GeoLocate> geolocate(@Url String latlngString);
    }

}
