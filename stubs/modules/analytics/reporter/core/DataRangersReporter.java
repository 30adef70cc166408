// Stands in for an analytics reporter library's DataRangers (ByteDance analytics SDK) backend:
// init keeps the app id and channel, and events are only logged.
package modules.analytics.reporter.core;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class DataRangersReporter {
    private static final DataRangersReporter INSTANCE = new DataRangersReporter();

    public String appId;
    public String channel;

    public static DataRangersReporter getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void logEvent(String eventName, JSONObject params) {
        if (appId != null) {
            Log.d("DataRangers", eventName + " " + params);
        }
    }
}
