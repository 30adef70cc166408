/*
 * Keeps the device location as a LocationBean in two places: in memory, and as JSON under the
 * "location" key of the preferences held by SharedPrefs. Both go through one shared instance.
 */
package app.weather.location.cache;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.allevia.clock.todo.module.weather.bean.LocationBean;

import app.util.SharedPrefs;

/***
 * 定位信息
 */
public class LocationCache {
    public static final LocationCache instance = new LocationCache();

    /**
     * Once this copy is loaded or saved, getLocation returns it without reading preferences again.
     */
    public LocationBean mCacheBean;

    public LocationBean getLocation() {
        if (mCacheBean != null) {
            return mCacheBean;
        }
        // makes sure the shared preferences are initialised
        SharedPrefs.getInstance();
        final SharedPreferences prefs = SharedPrefs.preferences;
        String value = "";
        if (prefs != null) {
            value = prefs.getString("location", "");
        }

        if (TextUtils.isEmpty(value)) {
            // An empty stored value caches nothing, so each later call reads preferences again.
            return null;
        }
        mCacheBean = new Gson().fromJson(value, LocationBean.class);
        return mCacheBean;
    }


    public void saveLocation(double longitude, double latitude) {
        // If getLocation has not loaded the stored bean yet, a new bean is created here. Its other
        // fields are then written with their default values.
        if (mCacheBean == null) {
            mCacheBean = new LocationBean();
        }
        mCacheBean.setLongitude(longitude);
        mCacheBean.setLatitude(latitude);

        final String value = new Gson().toJson(mCacheBean);

        SharedPrefs.getInstance();
        final SharedPreferences prefs = SharedPrefs.preferences;
        if (prefs != null) {
            // commit writes synchronously on the calling thread.
            prefs.edit().putString("location", value).commit();
        }
    }

}
