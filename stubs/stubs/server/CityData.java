// Data of the API server stand-in, also searched by the Google Places stand-in: the cities of
// weather/cities.csv (class path) with their coordinates and five days of weather.
package stubs.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CityData {
    public static final class Day {
        public String main;
        public String description;
        public double highCelsius;
        public double lowCelsius;
    }

    public static final class City {
        public String id;
        public String name;
        public String country;
        public double latitude;
        public double longitude;
        public final List<Day> days = new ArrayList<>();
    }

    private static List<City> cities;

    public static synchronized List<City> all() {
        if (cities == null) {
            List<City> list = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    CityData.class.getClassLoader().getResourceAsStream("weather/cities.csv"), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    String[] parts = line.split(",");
                    City city = new City();
                    city.id = parts[0];
                    city.name = parts[1];
                    city.country = parts[2];
                    city.latitude = Double.parseDouble(parts[3]);
                    city.longitude = Double.parseDouble(parts[4]);
                    for (int i = 5; i < parts.length; i++) {
                        String[] d = parts[i].split("\\|");
                        Day day = new Day();
                        day.main = d[0];
                        day.description = d[1];
                        day.highCelsius = Double.parseDouble(d[2]);
                        day.lowCelsius = Double.parseDouble(d[3]);
                        city.days.add(day);
                    }
                    list.add(city);
                }
            } catch (Exception e) {
                throw new IllegalStateException("weather/cities.csv unreadable", e);
            }
            cities = list;
        }
        return cities;
    }

    /** The city nearest to the point (great-circle distance). */
    public static City nearest(double latitude, double longitude) {
        City best = null;
        double bestDistance = Double.MAX_VALUE;
        for (City city : all()) {
            double p1 = Math.toRadians(latitude), p2 = Math.toRadians(city.latitude);
            double dp = p2 - p1, dl = Math.toRadians(city.longitude - longitude);
            double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
            double distance = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = city;
            }
        }
        return best;
    }

    /** Cities whose "name, country" contains the query, ignoring case. */
    public static List<City> search(String query) {
        List<City> found = new ArrayList<>();
        String q = query.trim().toLowerCase(Locale.ROOT);
        for (City city : all()) {
            if (!q.isEmpty() && (city.name + ", " + city.country).toLowerCase(Locale.ROOT).contains(q)) found.add(city);
        }
        return found;
    }

    public static City byId(String id) {
        for (City city : all()) {
            if (city.id.equals(id)) return city;
        }
        return null;
    }
}
