// Stands in for the geolocation service (POST /geolocation/v1/geolocate?key=): without Wi-Fi or
// cell data it places the device by its country (the x-device-country header the app sends) at
// the data file's first city of that country, with a country-wide accuracy; an unknown country
// gets HTTP 404 like the real service.
package stubs.server;

import com.google.gson.JsonObject;

final class GeolocateRoute implements ApiServer.Route {
    private static final int COUNTRY_ACCURACY_METRES = 50000;

    @Override
    public ApiServer.Reply handle(ApiServer.Call call) {
        String country = call.headers.get("x-device-country");
        for (CityData.City city : CityData.all()) {
            if (city.country.equalsIgnoreCase(country)) {
                JsonObject location = new JsonObject();
                location.addProperty("lat", city.latitude);
                location.addProperty("lng", city.longitude);
                JsonObject reply = new JsonObject();
                reply.add("location", location);
                reply.addProperty("accuracy", COUNTRY_ACCURACY_METRES);
                return ApiServer.Reply.ok(reply.toString());
            }
        }
        return new ApiServer.Reply(404, "{\"error\":{\"code\":404,\"message\":\"Not Found\"}}");
    }
}
