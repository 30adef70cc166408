// Stands in for the analytics SDK's web-view hook: stage 0 (page started) answers true once per
// WebView, so the bridge is added and the page reloaded a single time; stage 1 (page finished)
// answers true for a WebView that has the bridge, so the script is injected.
package app.analytics.core.webview;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewClickAspect {
    private static final Map<WebView, Boolean> BRIDGED = Collections.synchronizedMap(new WeakHashMap<>());

    public static boolean shouldInject(WebView webView, String url, int stage) {
        if (webView == null || url == null) {
            return false;
        }
        if (stage == 0) {
            return BRIDGED.put(webView, Boolean.TRUE) == null;
        }
        return BRIDGED.containsKey(webView);
    }
}
