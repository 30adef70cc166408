// Stands in for the API server's weather endpoint (GET /api/weather/v1/weather_fiveday_data?lat&lon):
// the five days of the data file's city nearest to the point, dated from today, temperatures in
// kelvin as strings; a request without a numeric lat and lon gets HTTP 400.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class WeatherRoute implements ApiServer.Route {
    @Override
    public ApiServer.Reply handle(ApiServer.Call call) {
        double lat, lon;
        try {
            lat = Double.parseDouble(call.query.get("lat"));
            lon = Double.parseDouble(call.query.get("lon"));
        } catch (RuntimeException e) {
            return new ApiServer.Reply(400, "{\"result\":-1}");
        }
        CityData.City city = CityData.nearest(lat, lon);
        JsonArray weathers = new JsonArray();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (CityData.Day d : city.days) {
            JsonObject weather = new JsonObject();
            weather.addProperty("main", d.main);
            weather.addProperty("description", d.description);
            JsonObject temperature = new JsonObject();
            temperature.addProperty("units", "kelvin");
            temperature.addProperty("highest", kelvin(d.highCelsius));
            temperature.addProperty("lowest", kelvin(d.lowCelsius));
            JsonObject entry = new JsonObject();
            entry.addProperty("date", format.format(day.getTime()));
            entry.add("weather", weather);
            entry.add("temperature", temperature);
            weathers.add(entry);
            day.add(Calendar.DATE, 1);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("city", city.name);
        reply.addProperty("country", city.country);
        reply.add("weathers", weathers);
        return ApiServer.Reply.ok(reply.toString());
    }

    private static String kelvin(double celsius) {
        return String.format(Locale.ROOT, "%.2f", celsius + 273.15);
    }
}
