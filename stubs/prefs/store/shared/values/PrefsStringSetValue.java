// Stands in for the preferences-value library (obfuscated t.b.a.a.*): one Set<String> value under a key.
package prefs.store.shared.values;

import android.content.SharedPreferences;

import java.util.HashSet;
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

    /** A copy: changing the stored set itself and setting it back would never be written. */
    public Set<String> get() {
        return new HashSet<>(preferences.getStringSet(key, defaultValue));
    }

    public void set(Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
    }
}
