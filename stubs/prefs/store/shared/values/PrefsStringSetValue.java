// Stands in for the preferences-value library (obfuscated t.b.a.a.*): one Set<String> value under a key.
package prefs.store.shared.values;

import android.content.SharedPreferences;

import java.util.Set;

public class PrefsStringSetValue {
    private final SharedPreferences preferences;
    private final String key;
    private final Set<String> defaultValue;

    public PrefsStringSetValue(SharedPreferences preferences, String key, Set<String> defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Set<String> get() {
        return preferences.getStringSet(key, defaultValue);
    }

    public void set(Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
    }
}
