// Stands in for the preferences-value library (obfuscated t.b.a.a.*): one Long value under a key.
package prefs.store.shared.values;

import android.content.SharedPreferences;

public class PrefsLongValue {
    private final SharedPreferences preferences;
    private final String key;
    private final Long defaultValue;

    public PrefsLongValue(SharedPreferences preferences, String key, Long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Long get() {
        return preferences.getLong(key, defaultValue);
    }

    public void set(Long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
