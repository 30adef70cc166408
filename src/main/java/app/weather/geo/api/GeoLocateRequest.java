package app.weather.geo.api;

import com.allevia.clock.todo.module.weather.bean.GeoLocate;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class GeoLocateRequest {
    public Call<GeoLocate> call;

    public  interface GeoLocateApi {
                @POST
        Call<GeoLocate> geolocate(@Url String latlngString);
    }

}
