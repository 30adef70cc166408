package app.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.common.AppUtil;

/**
 * App-wide settings in the default preferences (keys ACCESS_TOKEN, UUID, HEARTBEAT_INTERVAL,
 * SEARCH_HISTORY, SP_FLOAT_PERMISSION_DATE); getInstance() opens them.
 */
public class AppSettings {
    public static SharedPreferences preferences;
    public static SharedPreferences sharedPreferences;
    public static AppSettings instance;

    public AppSettings() {
        preferences = PreferenceManager.getDefaultSharedPreferences(AppUtil.appContext);
        sharedPreferences = preferences;
    }

    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    public String getAccessToken() {
        return preferences.getString("ACCESS_TOKEN", "");
    }

    public String getToken() {
        return getAccessToken();
    }

    /** The value of the "authentication" request header: the access token. */
    public String getAuthentication() {
        return getAccessToken();
    }

    public void setSearchHistory(String history) {
        preferences.edit().putString("SEARCH_HISTORY", history).commit();
    }
}
