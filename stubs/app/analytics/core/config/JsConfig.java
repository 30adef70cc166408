// Stands in for the analytics SDK's web-view script setting: an empty scriptMode selects the
// auto-track script, any other value the page-info script.
package app.analytics.core.config;

public final class JsConfig {
    public String scriptMode;
}
