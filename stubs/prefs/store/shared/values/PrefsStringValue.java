// Stands in for the preferences-value library (obfuscated t.b.a.a.*): one String value under a key.
package prefs.store.shared.values;

import android.content.SharedPreferences;

public class PrefsStringValue {
    private final SharedPreferences preferences;
    private final String key;
    private final String defaultValue;

    public PrefsStringValue(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String get() {
        return preferences.getString(key, defaultValue);
    }

    public void set(String value) {
        preferences.edit().putString(key, value).apply();
    }
}
