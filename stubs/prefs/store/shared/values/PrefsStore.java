// Stands in for the preferences-value library (obfuscated t.b.a.a.f): a store over one SharedPreferences.
package prefs.store.shared.values;

import android.content.SharedPreferences;

public class PrefsStore {
    public final SharedPreferences sharedPreferences;

    public PrefsStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
