// Stands in for the analytics SDK's auto-track configuration: holds the web-view script settings.
package app.analytics.core;

import app.analytics.core.config.JsConfig;

public final class AutoTrackConfig {
    private static final AutoTrackConfig CONFIG = new AutoTrackConfig();

    public JsConfig jsConfig;

    public static AutoTrackConfig getConfig() {
        return CONFIG;
    }
}
