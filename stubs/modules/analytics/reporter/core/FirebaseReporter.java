// Stands in for an analytics reporter library's Firebase backend: hands events to the
// FirebaseAnalytics stand-in.
package modules.analytics.reporter.core;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

import java.util.Iterator;

public final class FirebaseReporter {
    private static final FirebaseReporter INSTANCE = new FirebaseReporter();

    public FirebaseAnalytics analytics;

    public static FirebaseReporter getInstance() {
        return INSTANCE;
    }

    public void logEvent(String eventName, JSONObject params) {
        if (analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                bundle.putString(key, String.valueOf(params.opt(key)));
            }
        }
        analytics.logEvent(eventName, bundle);
    }
}
