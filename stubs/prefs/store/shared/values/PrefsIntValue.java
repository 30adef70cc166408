// Stands in for the preferences-value library (obfuscated t.b.a.a.*): one Integer value under a key.
package prefs.store.shared.values;

import android.content.SharedPreferences;

public class PrefsIntValue {
    private final SharedPreferences preferences;
    private final String key;
    private final Integer defaultValue;

    public PrefsIntValue(SharedPreferences preferences, String key, Integer defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Integer get() {
        return preferences.getInt(key, defaultValue);
    }

    public Integer getValue() {
        return get();
    }

    public void set(Integer value) {
        preferences.edit().putInt(key, value).apply();
    }
}
