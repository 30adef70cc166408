// Stands in for the preferences-value library (obfuscated t.b.a.a.*): one Boolean value under a key.
package prefs.store.shared.values;

import android.content.SharedPreferences;

public class PrefsBooleanValue {
    private final SharedPreferences preferences;
    private final String key;
    private final Boolean defaultValue;

    public PrefsBooleanValue(SharedPreferences preferences, String key, Boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Boolean get() {
        return preferences.getBoolean(key, defaultValue);
    }

    public void set(Boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
