/*
 * Lazily creates a single SharedPrefs with double-checked locking on a volatile field.
 * Construction loads the default SharedPreferences for AppUtil.appContext into a static field that
 * every caller reads.
 */
package app.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.common.AppUtil;

public class SharedPrefs {
    public static SharedPreferences preferences;
    public static volatile SharedPrefs instance;

    public SharedPrefs() {
        preferences = PreferenceManager.getDefaultSharedPreferences(AppUtil.appContext);
    }

    public static SharedPrefs getInstance() {
        if (null == instance) {
            synchronized (SharedPrefs.class) {
                if (null == instance) {
                    instance = new SharedPrefs();
                }
            }
        }
        return instance;
    }

}
