// Stands in for the analytics SDK's callback for the injected web-view script: logs its result.
package app.analytics.core.webview;

import android.webkit.ValueCallback;

import app.analytics.util.Logger;

public final class JsEvaluationCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String value) {
        Logger.debug("WebViewJsUtil evaluate result " + value, null);
    }
}
