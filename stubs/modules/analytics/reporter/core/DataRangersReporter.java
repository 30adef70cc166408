// Stands in for an analytics reporter library's DataRangers (ByteDance analytics SDK) backend:
// hands events to the SDK stand-in once the Application has set it up.
package modules.analytics.reporter.core;

import org.json.JSONObject;

public final class DataRangersReporter {
    private static final DataRangersReporter INSTANCE = new DataRangersReporter();

    public static DataRangersReporter getInstance() {
        return INSTANCE;
    }

    public void logEvent(String eventName, JSONObject params) {
        if (m.d.a.a.g != null) {
            m.d.a.a.g.onEvent(eventName, params);
        }
    }
}
