// Stands in for an analytics reporter library's tracker: sends each event to the reporters of
// the platforms the Application sets (Firebase Analytics and DataRangers stand-ins).
package app.analytics;

import com.vt.lib.reporter.enumeration.PlatformType;

import org.json.JSONObject;

import modules.analytics.reporter.core.DataRangersReporter;
import modules.analytics.reporter.core.FirebaseReporter;

public final class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public PlatformType[] platforms = new PlatformType[0];

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String eventName, JSONObject params) {
        for (PlatformType platform : platforms) {
            if (platform == PlatformType.PLATFORM_FIREBASE) {
                FirebaseReporter.getInstance().logEvent(eventName, params);
            } else if (platform == PlatformType.PLATFORM_DATARANGERS) {
                DataRangersReporter.getInstance().logEvent(eventName, params);
            }
        }
    }

    public void track(String eventName, JSONObject params) {
        logEvent(eventName, params);
    }

    public void trackEvent(String eventName, JSONObject params) {
        logEvent(eventName, params);
    }
}
