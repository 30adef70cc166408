// Stands in for the analytics SDK's JavaScript bridge "TEANativeReport": events the injected
// script posts are logged.
package app.analytics.core.webview;

import android.util.Log;
import android.webkit.JavascriptInterface;

public final class NativeReportBridge {
    private final String source;

    public NativeReportBridge(String source) {
        this.source = source;
    }

    @JavascriptInterface
    public void postMessage(String events) {
        Log.d("TEANativeReport", (source == null ? "" : source + " ") + events);
    }
}
