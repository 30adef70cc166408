package app.weather.location.cache;

import com.allevia.clock.todo.module.weather.bean.City;

/**
 * The city whose weather was loaded last, kept for the running process.
 */
public class CityCache {
    private static final CityCache instance = new CityCache();

    public City city;

    public static CityCache getInstance() {
        return instance;
    }

    public boolean hasCity() {
        return city != null;
    }

    public boolean hasCachedCity() {
        return hasCity();
    }
}
